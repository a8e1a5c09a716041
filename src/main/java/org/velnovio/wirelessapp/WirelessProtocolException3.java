package org.velnovio.wirelessapp;

public class WirelessProtocolException3 extends RuntimeException {

    public WirelessProtocolException3() {
        super();
    }
}
