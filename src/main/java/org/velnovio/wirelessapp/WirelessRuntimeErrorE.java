/*
 * Empty RuntimeException subclass; it can only be built with its implicit no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorE extends RuntimeException {
}
