package org.velnovio.wirelessapp;

public class ConnectionException2 extends RuntimeException {}
