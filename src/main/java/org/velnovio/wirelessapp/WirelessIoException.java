package org.velnovio.wirelessapp;

public class WirelessIoException extends RuntimeException {}
