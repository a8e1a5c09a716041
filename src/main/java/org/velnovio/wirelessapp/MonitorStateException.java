package org.velnovio.wirelessapp;

public class MonitorStateException extends RuntimeException {}
