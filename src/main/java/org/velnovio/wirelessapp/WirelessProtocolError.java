package org.velnovio.wirelessapp;

public class WirelessProtocolError extends RuntimeException {}
