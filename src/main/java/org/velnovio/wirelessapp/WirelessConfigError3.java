package org.velnovio.wirelessapp;

public class WirelessConfigError3 extends RuntimeException {


    public WirelessConfigError3() {
        super();
    }
}
