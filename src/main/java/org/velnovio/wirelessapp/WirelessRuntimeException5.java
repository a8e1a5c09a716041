/*
 * Unchecked exception with no message or cause, since its only constructor takes no arguments.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException5 extends RuntimeException {
	public WirelessRuntimeException5() {
		super();
	}
}
