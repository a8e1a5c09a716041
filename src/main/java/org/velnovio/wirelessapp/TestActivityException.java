package org.velnovio.wirelessapp;

public class TestActivityException extends RuntimeException {}
