package org.velnovio.wirelessapp;

public class ConnectionException11 extends RuntimeException {
}
