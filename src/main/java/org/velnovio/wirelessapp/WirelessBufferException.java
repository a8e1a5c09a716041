package org.velnovio.wirelessapp;

/**
 * {@link WirelessBufferException} represents the buffer exception specific to the library
 */
public class WirelessBufferException extends RuntimeException {
}
