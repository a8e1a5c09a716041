package org.velnovio.wirelessapp;

public class CaptureException3 extends RuntimeException {}
