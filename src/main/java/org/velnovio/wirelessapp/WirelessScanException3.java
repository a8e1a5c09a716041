package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessScanException3} represents scan exception specific to the library
 */
public class WirelessScanException3 extends RuntimeException {
}
