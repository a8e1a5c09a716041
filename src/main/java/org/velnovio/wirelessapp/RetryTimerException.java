package org.velnovio.wirelessapp;

public class RetryTimerException extends RuntimeException {}
