package org.velnovio.wirelessapp;

/**
 * Custom scan exception
 */
public class ScanException16 extends RuntimeException {
}
