package org.velnovio.wirelessapp;

public class ConnectionRuntimeException extends RuntimeException {
}
