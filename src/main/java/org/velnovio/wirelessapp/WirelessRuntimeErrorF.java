/*
 * Unchecked exception type with an empty body and no extra state.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorF extends RuntimeException {
}
