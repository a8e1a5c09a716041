package org.velnovio.wirelessapp;

public class ScanRuntimeException extends RuntimeException {
}
