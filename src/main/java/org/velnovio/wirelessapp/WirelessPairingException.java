package org.velnovio.wirelessapp;

/**
 * {@link WirelessPairingException} represents the pairing exception specific to the library
 */
public class WirelessPairingException extends RuntimeException {
}
