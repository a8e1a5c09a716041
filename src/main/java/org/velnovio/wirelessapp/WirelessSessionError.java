package org.velnovio.wirelessapp;

public class WirelessSessionError extends RuntimeException {


    public WirelessSessionError() {
        super();
    }

}
