package org.velnovio.wirelessapp;

public class WirelessIoException11 extends RuntimeException {
}
