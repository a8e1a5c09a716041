package org.velnovio.wirelessapp;

public class JsonParseError extends RuntimeException {}
