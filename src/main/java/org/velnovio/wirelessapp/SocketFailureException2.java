package org.velnovio.wirelessapp;

public class SocketFailureException2 extends RuntimeException {
}
