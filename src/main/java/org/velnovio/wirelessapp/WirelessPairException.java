package org.velnovio.wirelessapp;

/**
 * {@link WirelessPairException} represents the pairing exception specific to the library
 */
public class WirelessPairException extends RuntimeException {
}
