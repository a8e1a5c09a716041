/*
 * Unchecked exception type declaring no fields, constructors or methods of its own.
 */
package org.velnovio.wirelessapp;

public class ParseFailure2 extends RuntimeException {
}
