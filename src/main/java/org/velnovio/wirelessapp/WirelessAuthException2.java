package org.velnovio.wirelessapp;

/**
 * {@link WirelessAuthException2} represents auth exception specific to the library
 */
public class WirelessAuthException2 extends RuntimeException {
}
