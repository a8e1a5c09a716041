package org.velnovio.wirelessapp;

public class WirelessRuntimeException extends RuntimeException {
}
