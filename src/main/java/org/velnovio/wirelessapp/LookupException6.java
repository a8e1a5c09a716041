package org.velnovio.wirelessapp;

public class LookupException6 extends RuntimeException {}
