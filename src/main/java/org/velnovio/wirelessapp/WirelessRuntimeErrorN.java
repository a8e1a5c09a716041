/*
 * RuntimeException subclass with an empty body and no extra data.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorN extends RuntimeException {
}
