/*
 * RuntimeException subclass declaring nothing, so getMessage returns null unless overridden.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorG extends RuntimeException {
}
