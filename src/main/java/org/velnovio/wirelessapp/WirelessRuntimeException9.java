package org.velnovio.wirelessapp;

/**
 * Unchecked exception with no fields and no constructors beyond the default.
 */
public class WirelessRuntimeException9 extends RuntimeException {
}
