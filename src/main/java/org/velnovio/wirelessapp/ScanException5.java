/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class ScanException5 extends RuntimeException {
}
