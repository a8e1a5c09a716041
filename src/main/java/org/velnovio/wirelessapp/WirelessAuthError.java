package org.velnovio.wirelessapp;

public class WirelessAuthError extends RuntimeException {


    public WirelessAuthError() {
        super();
    }
}
