package org.velnovio.wirelessapp;

public class RecognitionException extends RuntimeException {}
