package org.velnovio.wirelessapp;

public class RestException extends RuntimeException {}
