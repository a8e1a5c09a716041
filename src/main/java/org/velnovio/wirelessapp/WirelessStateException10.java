/*
 * Unchecked exception that is built without a message or a cause.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException10 extends RuntimeException {
	public WirelessStateException10() {
		super();
	}
}
