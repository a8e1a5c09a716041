package org.velnovio.wirelessapp;

public class WirelessTimeout2 extends RuntimeException {


    public WirelessTimeout2() {
        super();
    }
}
