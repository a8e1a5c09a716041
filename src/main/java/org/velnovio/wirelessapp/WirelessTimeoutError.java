package org.velnovio.wirelessapp;

public class WirelessTimeoutError extends RuntimeException {}
