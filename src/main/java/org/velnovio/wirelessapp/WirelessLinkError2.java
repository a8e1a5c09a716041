package org.velnovio.wirelessapp;

public class WirelessLinkError2 extends RuntimeException {


    public WirelessLinkError2() {
        super();
    }
}
