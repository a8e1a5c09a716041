/*
 * Unchecked exception with no members; it is distinguished only by its class.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorM extends RuntimeException {
}
