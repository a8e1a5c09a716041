package org.velnovio.wirelessapp;

public class SizeException extends RuntimeException {}
