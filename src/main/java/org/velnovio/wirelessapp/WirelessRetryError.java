package org.velnovio.wirelessapp;

public class WirelessRetryError extends RuntimeException {


    public WirelessRetryError() {
        super();
    }
}
