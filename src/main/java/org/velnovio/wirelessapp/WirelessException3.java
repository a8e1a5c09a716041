package org.velnovio.wirelessapp;

public class WirelessException3 extends RuntimeException {}
