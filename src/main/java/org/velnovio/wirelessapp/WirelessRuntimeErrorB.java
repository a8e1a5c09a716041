/*
 * Unchecked exception; it adds no fields, constructors or methods of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorB extends RuntimeException {
}
