package org.velnovio.wirelessapp;

public class ReadException5 extends RuntimeException {}
