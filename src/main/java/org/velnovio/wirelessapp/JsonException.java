package org.velnovio.wirelessapp;

public class JsonException extends RuntimeException {}
