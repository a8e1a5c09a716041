package org.velnovio.wirelessapp;

public class DataException2 extends RuntimeException {}
