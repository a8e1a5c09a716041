package org.velnovio.wirelessapp;

public class ScanException7 extends RuntimeException {
}
