package org.velnovio.wirelessapp;

/**
 * {@link WirelessSocketException} represents socket exception specific to the library
 */
public class WirelessSocketException extends RuntimeException {
}
