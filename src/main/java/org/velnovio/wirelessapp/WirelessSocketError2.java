package org.velnovio.wirelessapp;

public class WirelessSocketError2 extends RuntimeException {


    public WirelessSocketError2() {
        super();
    }
}
