package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessFrameException} represents frame exception specific to the library
 */
public class WirelessFrameException extends RuntimeException {
}
