package org.velnovio.wirelessapp;

public class DecodeException5 extends RuntimeException {}
