package org.velnovio.wirelessapp;

public class WirelessTimeoutException5 extends RuntimeException {

    public WirelessTimeoutException5() {
        super();
    }
}
