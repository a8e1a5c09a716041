package org.velnovio.wirelessapp;

public class WirelessStateException3 extends RuntimeException {}
