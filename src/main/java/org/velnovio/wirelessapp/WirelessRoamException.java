package org.velnovio.wirelessapp;

/**
 * {@link WirelessRoamException} represents roam exception specific to the library
 */
public class WirelessRoamException extends RuntimeException {
}
