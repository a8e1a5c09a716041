/*
 * Unchecked exception type with only the default constructor and no state.
 */
package org.velnovio.wirelessapp;

public class WirelessIoError2 extends RuntimeException {
}
