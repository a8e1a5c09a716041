package org.velnovio.wirelessapp;

public class RetryLimitException extends RuntimeException {
}
