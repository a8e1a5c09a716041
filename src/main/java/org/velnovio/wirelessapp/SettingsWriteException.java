package org.velnovio.wirelessapp;

public class SettingsWriteException extends RuntimeException {}
