package org.velnovio.wirelessapp;

public class WifiScanException2 extends RuntimeException {
}
