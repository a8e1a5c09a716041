package org.velnovio.wirelessapp;

public class EncodeFailure extends RuntimeException {}
