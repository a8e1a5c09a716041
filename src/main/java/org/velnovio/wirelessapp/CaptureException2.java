package org.velnovio.wirelessapp;

public class CaptureException2 extends RuntimeException {}
