package org.velnovio.wirelessapp;

public class LookupFailureException extends RuntimeException {
}
