/*
 * Unchecked exception type with only RuntimeException's inherited behaviour.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException4 extends RuntimeException {
}
