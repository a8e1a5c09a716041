package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessChannelException} represents channel exception specific to the library
 */
public class WirelessChannelException extends RuntimeException {
}
