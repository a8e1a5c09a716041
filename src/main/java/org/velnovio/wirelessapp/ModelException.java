package org.velnovio.wirelessapp;

public class ModelException extends RuntimeException {}
