package org.velnovio.wirelessapp;

/**
 * {@link WirelessPowerException} represents power exception specific to the library
 */
public class WirelessPowerException extends RuntimeException {
}
