package org.velnovio.wirelessapp;

public class AccessorException extends RuntimeException {}
