package org.velnovio.wirelessapp;

public class FieldAccessException extends RuntimeException {}
