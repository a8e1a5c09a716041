package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorF2 extends RuntimeException {
}
