package org.velnovio.wirelessapp;

public class ProbeFailedException extends RuntimeException{}
