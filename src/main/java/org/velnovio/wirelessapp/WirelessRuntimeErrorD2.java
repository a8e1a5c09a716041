package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorD2 extends RuntimeException {
}
