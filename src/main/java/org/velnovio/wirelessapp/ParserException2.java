package org.velnovio.wirelessapp;

public class ParserException2 extends RuntimeException {
}
