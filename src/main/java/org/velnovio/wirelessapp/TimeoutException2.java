package org.velnovio.wirelessapp;

public class TimeoutException2 extends RuntimeException {}
