package org.velnovio.wirelessapp;

public class SilentException extends RuntimeException {}
