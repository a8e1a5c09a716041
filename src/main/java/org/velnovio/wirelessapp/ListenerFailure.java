package org.velnovio.wirelessapp;

public class ListenerFailure extends RuntimeException {}
