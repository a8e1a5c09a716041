package org.velnovio.wirelessapp;

public class ScanTimeoutException2 extends RuntimeException {
}
