package org.velnovio.wirelessapp;

public class ValueHolderException extends RuntimeException {}
