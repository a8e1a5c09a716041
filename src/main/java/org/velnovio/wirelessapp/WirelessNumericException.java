package org.velnovio.wirelessapp;

public class WirelessNumericException extends RuntimeException {}
