package org.velnovio.wirelessapp;

public class CaptureConfigException extends RuntimeException {
}
