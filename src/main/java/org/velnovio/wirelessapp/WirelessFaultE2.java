/*
 * Declares an unchecked exception type that adds no fields or methods.
 */
package org.velnovio.wirelessapp;

public class WirelessFaultE2 extends RuntimeException {
}
