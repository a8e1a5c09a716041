package org.velnovio.wirelessapp;

public class WirelessSocketException2 extends RuntimeException {
}
