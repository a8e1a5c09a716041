package org.velnovio.wirelessapp;

public class AdapterException extends RuntimeException {}
