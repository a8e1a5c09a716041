package org.velnovio.wirelessapp;

public class LookupException extends RuntimeException {}
