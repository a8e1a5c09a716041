package org.velnovio.wirelessapp;

public class UnexpectedStateException extends RuntimeException {}
