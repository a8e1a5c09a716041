package org.velnovio.wirelessapp;

public class InternalException extends RuntimeException {
}
