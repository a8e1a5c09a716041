package org.velnovio.wirelessapp;

public class WirelessScanError extends RuntimeException {


    public WirelessScanError() {
        super();
    }
}
