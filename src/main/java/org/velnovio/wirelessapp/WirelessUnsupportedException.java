/*
 * Unchecked exception whose only constructor sets neither a message nor a cause.
 */
package org.velnovio.wirelessapp;

public class WirelessUnsupportedException extends RuntimeException {
	public WirelessUnsupportedException() {
		super();
	}
}
