/*
 * An unchecked exception type that adds no fields or methods.
 */
package org.velnovio.wirelessapp;

public class WirelessException7 extends RuntimeException {
}
