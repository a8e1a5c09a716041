package org.velnovio.wirelessapp;

public class ConfigSaveException extends RuntimeException {}
