package org.velnovio.wirelessapp;

public class CameraReleaseException extends RuntimeException {}
