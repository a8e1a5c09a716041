/*
 * Declares an unchecked exception type with no members of its own.
 */
package org.velnovio.wirelessapp;

public class ScanException14 extends RuntimeException {
}
