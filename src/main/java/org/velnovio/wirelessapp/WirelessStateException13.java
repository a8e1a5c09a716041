package org.velnovio.wirelessapp;

public class WirelessStateException13 extends RuntimeException {

    public WirelessStateException13() {
        super();
    }
}
