package org.velnovio.wirelessapp;

public class ActivityStateException extends RuntimeException {}
