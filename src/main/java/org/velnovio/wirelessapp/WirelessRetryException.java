package org.velnovio.wirelessapp;

/**
 * {@link WirelessRetryException} represents retry exception specific to the library
 */
public class WirelessRetryException extends RuntimeException {
}
