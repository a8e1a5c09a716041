package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessConnectException} represents connect exception specific to the library
 */
public class WirelessConnectException extends RuntimeException {
}
