package org.velnovio.wirelessapp;

/**
 * Unchecked exception type. It adds no message constructor, so instances carry no detail text.
 */
public class ParseException8 extends RuntimeException {
}
