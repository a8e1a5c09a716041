package org.velnovio.wirelessapp;

public class TimedLabelException extends RuntimeException {}
