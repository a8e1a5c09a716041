package org.velnovio.wirelessapp;

public class WirelessStateError3 extends RuntimeException {


    public WirelessStateError3() {
        super();
    }
}
