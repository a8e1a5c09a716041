/*
 * Unchecked exception with no declared fields, constructors or methods.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorI extends RuntimeException {
}
