package org.velnovio.wirelessapp;

public class TraceException extends RuntimeException {
}
