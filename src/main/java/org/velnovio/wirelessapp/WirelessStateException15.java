/*
 * Unchecked exception type that adds no fields or messages of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException15 extends RuntimeException {
}
