package org.velnovio.wirelessapp;

public class StatsException extends RuntimeException {}
