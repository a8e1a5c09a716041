package org.velnovio.wirelessapp;

/**
 * {@link WirelessReadException} represents read exception specific to the library
 */
public class WirelessReadException extends RuntimeException {
}
