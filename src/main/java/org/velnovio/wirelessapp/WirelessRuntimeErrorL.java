/*
 * Empty RuntimeException subclass with only the implicit public no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorL extends RuntimeException {
}
