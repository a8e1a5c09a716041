package org.velnovio.wirelessapp;

public class WirelessStateException extends RuntimeException {
}
