/*
 * RuntimeException subclass with one empty constructor and no extra state.
 */
package org.velnovio.wirelessapp;

public class DeviceException3 extends RuntimeException {
    public DeviceException3() { }
}
