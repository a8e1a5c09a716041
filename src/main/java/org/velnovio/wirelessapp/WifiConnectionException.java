package org.velnovio.wirelessapp;

public class WifiConnectionException extends RuntimeException {
}
