package org.velnovio.wirelessapp;

public class ConnectionException6 extends RuntimeException {
}
