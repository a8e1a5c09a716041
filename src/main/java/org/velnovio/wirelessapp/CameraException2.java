package org.velnovio.wirelessapp;

public class CameraException2 extends RuntimeException {}
