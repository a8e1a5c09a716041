package org.velnovio.wirelessapp;

/**
 * {@link WirelessTimeoutException2} represents timeout exception specific to the library
 */
public class WirelessTimeoutException2 extends RuntimeException {
}
