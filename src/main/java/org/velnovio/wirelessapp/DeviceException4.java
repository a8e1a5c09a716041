package org.velnovio.wirelessapp;

/**
 * Unchecked, since it extends RuntimeException. Callers need not declare or catch it.
 */
public class DeviceException4 extends RuntimeException {
}
