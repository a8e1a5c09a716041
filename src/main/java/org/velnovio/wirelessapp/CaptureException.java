package org.velnovio.wirelessapp;

public class CaptureException extends RuntimeException {
}
