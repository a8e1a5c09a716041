package org.velnovio.wirelessapp;

public class SignalException4 extends RuntimeException {}
