package org.velnovio.wirelessapp;

public class DebugLogException extends RuntimeException {}
