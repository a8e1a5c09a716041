package org.velnovio.wirelessapp;

/**
 * {@link WirelessQueueException} represents queue exception specific to the library
 */
public class WirelessQueueException extends RuntimeException {
}
