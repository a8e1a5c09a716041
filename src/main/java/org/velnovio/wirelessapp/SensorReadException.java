package org.velnovio.wirelessapp;

public class SensorReadException extends RuntimeException {
}
