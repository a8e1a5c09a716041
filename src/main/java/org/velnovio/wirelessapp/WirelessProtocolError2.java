package org.velnovio.wirelessapp;

public class WirelessProtocolError2 extends RuntimeException {


    public WirelessProtocolError2() {
        super();
    }
}
