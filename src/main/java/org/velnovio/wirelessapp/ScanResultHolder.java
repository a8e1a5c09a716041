package org.velnovio.wirelessapp;

public class ScanResultHolder {
}
