package org.velnovio.wirelessapp;

public class SafeException extends RuntimeException {}
