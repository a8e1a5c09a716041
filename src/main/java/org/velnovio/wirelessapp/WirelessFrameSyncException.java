package org.velnovio.wirelessapp;

/**
 * {@link WirelessFrameSyncException} represents frame sync exception specific to the library
 */
public class WirelessFrameSyncException extends RuntimeException {
}
