/*
 * Unchecked exception type with no fields, message or added behaviour.
 */
package org.velnovio.wirelessapp;

public class WirelessIoException10 extends RuntimeException {
}
