package org.velnovio.wirelessapp;

public class PairUpdateException extends RuntimeException {}
