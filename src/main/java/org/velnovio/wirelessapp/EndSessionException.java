package org.velnovio.wirelessapp;

public class EndSessionException extends RuntimeException {}
