package org.velnovio.wirelessapp;

public class TokenFailure extends RuntimeException {}
