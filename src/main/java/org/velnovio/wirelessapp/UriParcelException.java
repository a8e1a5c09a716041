package org.velnovio.wirelessapp;

public class UriParcelException extends RuntimeException {}
