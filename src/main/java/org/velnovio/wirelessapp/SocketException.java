package org.velnovio.wirelessapp;

public class SocketException extends RuntimeException {}
