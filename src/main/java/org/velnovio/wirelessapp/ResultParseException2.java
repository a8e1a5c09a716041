/*
 * Declares an unchecked exception type with no fields or methods of its own.
 */
package org.velnovio.wirelessapp;

public class ResultParseException2 extends RuntimeException {
}
