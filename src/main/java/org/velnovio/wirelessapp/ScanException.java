package org.velnovio.wirelessapp;

public class ScanException extends RuntimeException {
}
