package org.velnovio.wirelessapp;

public class CaptureStateException extends RuntimeException {
}
