package org.velnovio.wirelessapp;

public class IgnorableException extends RuntimeException {}
