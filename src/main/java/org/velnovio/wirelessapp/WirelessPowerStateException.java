package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessPowerStateException} represents power state exception specific to the library
 */
public class WirelessPowerStateException extends RuntimeException {
}
