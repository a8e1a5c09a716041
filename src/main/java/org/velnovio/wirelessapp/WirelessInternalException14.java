package org.velnovio.wirelessapp;

public class WirelessInternalException14 extends RuntimeException {}
