package org.velnovio.wirelessapp;

public class WirelessUserStateException11 extends RuntimeException {}
