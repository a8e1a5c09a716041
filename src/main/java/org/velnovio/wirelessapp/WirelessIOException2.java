package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessIOException2} represents io exception specific to the library
 */
public class WirelessIOException2 extends RuntimeException {
}
