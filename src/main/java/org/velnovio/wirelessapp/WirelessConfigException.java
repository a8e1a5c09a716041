package org.velnovio.wirelessapp;

/**
 * Unchecked exception with no added fields or constructors.
 */
public class WirelessConfigException extends RuntimeException {
}
