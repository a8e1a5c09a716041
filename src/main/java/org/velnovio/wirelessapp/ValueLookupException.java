package org.velnovio.wirelessapp;

public class ValueLookupException extends RuntimeException {}
