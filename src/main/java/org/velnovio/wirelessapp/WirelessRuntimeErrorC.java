/*
 * RuntimeException subclass with an empty body, usable only through its implicit constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorC extends RuntimeException {
}
