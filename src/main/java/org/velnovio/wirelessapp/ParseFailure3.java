package org.velnovio.wirelessapp;

public class ParseFailure3 extends RuntimeException {}
