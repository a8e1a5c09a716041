package org.velnovio.wirelessapp;

public class WirelessIoException6 extends RuntimeException {
    public WirelessIoException6() {
        super();
    }
}
