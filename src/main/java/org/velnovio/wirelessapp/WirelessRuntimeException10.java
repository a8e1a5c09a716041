/*
 * Unchecked exception type that adds no fields or messages of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException10 extends RuntimeException {
}
