package org.velnovio.wirelessapp;

public class ConnectionTimeoutException extends RuntimeException {
}
