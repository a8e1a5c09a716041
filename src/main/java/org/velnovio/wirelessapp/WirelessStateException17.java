package org.velnovio.wirelessapp;

public class WirelessStateException17 extends RuntimeException {
}
