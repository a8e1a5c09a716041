package org.velnovio.wirelessapp;

/**
 * Custom device exception
 */
public class DeviceException5 extends RuntimeException {
}
