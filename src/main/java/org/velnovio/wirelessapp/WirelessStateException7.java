/*
 * Declares an unchecked exception with only the implicit no-argument constructor and no state.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException7 extends RuntimeException {
}
