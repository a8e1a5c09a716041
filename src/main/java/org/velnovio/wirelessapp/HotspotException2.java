package org.velnovio.wirelessapp;

/**
 * Custom hotspot exception class
 */
public class HotspotException2 extends RuntimeException {
}
