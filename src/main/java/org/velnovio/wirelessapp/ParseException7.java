package org.velnovio.wirelessapp;

public class ParseException7 extends RuntimeException {

}
