package org.velnovio.wirelessapp;

public class IgnoredException extends RuntimeException {}
