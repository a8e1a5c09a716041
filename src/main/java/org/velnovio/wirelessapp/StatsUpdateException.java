package org.velnovio.wirelessapp;

public class StatsUpdateException extends RuntimeException {}
