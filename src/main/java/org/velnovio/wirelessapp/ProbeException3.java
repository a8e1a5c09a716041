/*
 * Declares an unchecked exception type with no members of its own.
 */
package org.velnovio.wirelessapp;

public class ProbeException3 extends RuntimeException {
}
