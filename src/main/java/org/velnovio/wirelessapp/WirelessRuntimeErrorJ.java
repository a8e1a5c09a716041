/*
 * RuntimeException subclass with an empty body; it carries no message and no cause.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorJ extends RuntimeException {
}
