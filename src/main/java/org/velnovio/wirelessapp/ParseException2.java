package org.velnovio.wirelessapp;

public class ParseException2 extends RuntimeException {
}
