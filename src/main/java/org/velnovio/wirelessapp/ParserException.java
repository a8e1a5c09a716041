package org.velnovio.wirelessapp;

public class ParserException extends RuntimeException {}
