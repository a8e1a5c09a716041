package org.velnovio.wirelessapp;

public class DecodeFailure extends RuntimeException {}
