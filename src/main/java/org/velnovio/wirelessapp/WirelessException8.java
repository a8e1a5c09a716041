package org.velnovio.wirelessapp;

public class WirelessException8 extends RuntimeException {
    public WirelessException8() {
        super();
    }
}
