package org.velnovio.wirelessapp;

public class ResponseParseException extends RuntimeException {
}
