package org.velnovio.wirelessapp;

public class NetworkStateException2 extends RuntimeException {}
