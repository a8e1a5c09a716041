/*
 * Unchecked exception with no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException15 extends RuntimeException {
}
