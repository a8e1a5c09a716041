package org.velnovio.wirelessapp;

public class WirelessGuardException extends RuntimeException {}
