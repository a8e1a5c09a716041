/*
 * Unchecked exception with no constructors of its own, only the implicit no-argument one.
 */
package org.velnovio.wirelessapp;

public class WirelessException10 extends RuntimeException {
}
