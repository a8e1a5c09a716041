/*
 * Declares an unchecked exception type with no members of its own.
 */
package org.velnovio.wirelessapp;

public class UsageException2 extends RuntimeException {
}
