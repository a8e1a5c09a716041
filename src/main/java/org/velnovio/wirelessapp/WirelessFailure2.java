package org.velnovio.wirelessapp;

public class WirelessFailure2 extends RuntimeException {}
