package org.velnovio.wirelessapp;

public class NetworkFailure extends RuntimeException {}
