package org.velnovio.wirelessapp;

public class ParseException extends RuntimeException {}
