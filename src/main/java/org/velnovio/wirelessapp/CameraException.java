package org.velnovio.wirelessapp;

public class CameraException extends RuntimeException {
}
