package org.velnovio.wirelessapp;

public class EncodeException extends RuntimeException {
}
