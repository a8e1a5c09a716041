package org.velnovio.wirelessapp;

public class ValueFormatException extends RuntimeException {}
