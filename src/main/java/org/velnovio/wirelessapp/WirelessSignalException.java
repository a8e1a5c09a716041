package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessSignalException} represents signal exception specific to the library
 */
public class WirelessSignalException extends RuntimeException {
}
