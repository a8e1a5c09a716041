package org.velnovio.wirelessapp;

public class WirelessStateException6 extends RuntimeException {}
