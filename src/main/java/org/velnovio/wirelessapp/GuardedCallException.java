package org.velnovio.wirelessapp;

public class GuardedCallException extends RuntimeException {}
