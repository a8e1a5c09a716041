package org.velnovio.wirelessapp;

public class WirelessChannelError extends RuntimeException {


    public WirelessChannelError() {
        super();
    }
}
