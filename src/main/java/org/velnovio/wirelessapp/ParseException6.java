package org.velnovio.wirelessapp;

public class ParseException6 extends RuntimeException {
}
