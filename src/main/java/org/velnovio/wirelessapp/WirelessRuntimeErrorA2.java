package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorA2 extends RuntimeException {
}
