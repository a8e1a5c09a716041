package org.velnovio.wirelessapp;

public class DeviceTimeoutException extends RuntimeException {

    public DeviceTimeoutException() {
        super();
    }

}
