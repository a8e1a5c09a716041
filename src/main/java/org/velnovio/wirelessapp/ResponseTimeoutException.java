package org.velnovio.wirelessapp;

public class ResponseTimeoutException extends RuntimeException {
}
