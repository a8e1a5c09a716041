package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorB2 extends RuntimeException {
}
