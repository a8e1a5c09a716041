package org.velnovio.wirelessapp;

public class ScaleException extends RuntimeException {}
