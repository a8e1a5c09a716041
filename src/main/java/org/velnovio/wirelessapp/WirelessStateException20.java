package org.velnovio.wirelessapp;

public class WirelessStateException20 extends RuntimeException {
}
