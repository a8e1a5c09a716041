/*
 * Unchecked exception with no members; the default constructor leaves its message null.
 */
package org.velnovio.wirelessapp;

public class ParseException3 extends RuntimeException {
}
