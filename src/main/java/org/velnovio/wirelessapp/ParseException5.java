package org.velnovio.wirelessapp;

public class ParseException5 extends RuntimeException {
}
