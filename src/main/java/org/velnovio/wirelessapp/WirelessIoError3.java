package org.velnovio.wirelessapp;

public class WirelessIoError3 extends RuntimeException {


    public WirelessIoError3() {
        super();
    }
}
