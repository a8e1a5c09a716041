package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessWriteException} represents write exception specific to the library
 */
public class WirelessWriteException extends RuntimeException {
}
