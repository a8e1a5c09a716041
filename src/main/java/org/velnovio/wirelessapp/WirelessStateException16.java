/*
 * Unchecked exception type with no members of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException16 extends RuntimeException {
}
