package org.velnovio.wirelessapp;

public class WirelessConfigException9 extends RuntimeException {
    public WirelessConfigException9() { super(); }
}
