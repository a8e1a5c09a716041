package org.velnovio.wirelessapp;

public class WirelessBusyError extends RuntimeException {


    public WirelessBusyError() {
        super();
    }
}
