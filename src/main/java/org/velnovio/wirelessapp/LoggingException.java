package org.velnovio.wirelessapp;

public class LoggingException extends RuntimeException {}
