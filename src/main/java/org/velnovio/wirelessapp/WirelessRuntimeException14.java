package org.velnovio.wirelessapp;

public class WirelessRuntimeException14 extends RuntimeException {
}
