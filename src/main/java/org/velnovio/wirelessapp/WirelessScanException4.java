package org.velnovio.wirelessapp;

public class WirelessScanException4 extends RuntimeException {
}
