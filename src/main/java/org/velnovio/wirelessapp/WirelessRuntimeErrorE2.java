package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorE2 extends RuntimeException {
}
