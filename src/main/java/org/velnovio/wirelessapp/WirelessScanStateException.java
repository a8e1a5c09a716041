package org.velnovio.wirelessapp;

/**
 * {@link WirelessScanStateException} represents scan state exception specific to the library
 */
public class WirelessScanStateException extends RuntimeException {
}
