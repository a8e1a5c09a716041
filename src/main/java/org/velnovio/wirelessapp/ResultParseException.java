package org.velnovio.wirelessapp;

public class ResultParseException extends RuntimeException {
}
