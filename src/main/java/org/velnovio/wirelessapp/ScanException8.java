package org.velnovio.wirelessapp;

public class ScanException8 extends RuntimeException {
}
