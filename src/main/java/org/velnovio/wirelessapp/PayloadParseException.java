package org.velnovio.wirelessapp;

public class PayloadParseException extends RuntimeException {
}
