/*
 * Unchecked exception subclass with only the default no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class DeviceException6 extends RuntimeException {
}
