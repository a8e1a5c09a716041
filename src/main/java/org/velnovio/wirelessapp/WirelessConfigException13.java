package org.velnovio.wirelessapp;

public class WirelessConfigException13 extends RuntimeException {
}
