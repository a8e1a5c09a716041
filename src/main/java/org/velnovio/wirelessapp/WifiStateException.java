package org.velnovio.wirelessapp;

public class WifiStateException extends RuntimeException {
}
