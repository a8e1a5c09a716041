package org.velnovio.wirelessapp;

public class WirelessResultError extends RuntimeException {


    public WirelessResultError() {
        super();
    }
}
