package org.velnovio.wirelessapp;

public class ZeroValueException2 extends RuntimeException {}
