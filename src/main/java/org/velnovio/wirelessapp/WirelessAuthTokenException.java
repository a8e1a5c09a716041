package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessAuthTokenException} represents auth token exception specific to the library
 */
public class WirelessAuthTokenException extends RuntimeException {
}
