package org.velnovio.wirelessapp;

public class WirelessConfigException6 extends RuntimeException {}
