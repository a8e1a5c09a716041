package org.velnovio.wirelessapp;

/**
 * {@link WirelessConfigException5} represents the config exception specific to the library
 */
public class WirelessConfigException5 extends RuntimeException {
}
