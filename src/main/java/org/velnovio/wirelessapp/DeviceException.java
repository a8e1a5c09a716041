package org.velnovio.wirelessapp;

public class DeviceException extends RuntimeException {
}
