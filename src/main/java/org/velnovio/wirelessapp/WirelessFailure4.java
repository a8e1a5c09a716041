package org.velnovio.wirelessapp;

public class WirelessFailure4 extends RuntimeException {


    public WirelessFailure4() {
        super();
    }
}
