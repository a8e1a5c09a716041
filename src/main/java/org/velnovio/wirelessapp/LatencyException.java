package org.velnovio.wirelessapp;

public class LatencyException extends RuntimeException {
}
