package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorC2 extends RuntimeException {
}
