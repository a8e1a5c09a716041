package org.velnovio.wirelessapp;

public class WirelessConfigException14 extends RuntimeException {
}
