package org.velnovio.wirelessapp;

public class LocationException extends RuntimeException {
}
