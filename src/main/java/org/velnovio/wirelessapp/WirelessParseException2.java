package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessParseException2} represents the parse exception specific to the library
 */
public class WirelessParseException2 extends RuntimeException {
}
