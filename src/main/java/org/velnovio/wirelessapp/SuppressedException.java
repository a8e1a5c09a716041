package org.velnovio.wirelessapp;

public class SuppressedException extends RuntimeException {}
