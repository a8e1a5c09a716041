package org.velnovio.wirelessapp;

public class WirelessParseError2 extends RuntimeException {


    public WirelessParseError2() {
        super();
    }
}
