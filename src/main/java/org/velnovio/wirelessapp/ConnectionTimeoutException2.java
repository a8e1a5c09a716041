package org.velnovio.wirelessapp;

public class ConnectionTimeoutException2 extends RuntimeException {}
