package org.velnovio.wirelessapp;

public class UiException extends RuntimeException {}
