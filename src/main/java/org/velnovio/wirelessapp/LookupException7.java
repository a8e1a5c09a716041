package org.velnovio.wirelessapp;

public class LookupException7 extends RuntimeException {}
