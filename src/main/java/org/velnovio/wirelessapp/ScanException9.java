package org.velnovio.wirelessapp;

public class ScanException9 extends RuntimeException {
}
