package org.velnovio.wirelessapp;

public class WirelessAppException extends RuntimeException {}
