package org.velnovio.wirelessapp;

public class CodeTableException extends RuntimeException {}
