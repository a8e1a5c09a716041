package org.velnovio.wirelessapp;

public class ImeiError extends RuntimeException {}
