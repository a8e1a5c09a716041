package org.velnovio.wirelessapp;

public class SocketException2 extends RuntimeException {
}
