package org.velnovio.wirelessapp;

public class GpsException extends RuntimeException {
}
