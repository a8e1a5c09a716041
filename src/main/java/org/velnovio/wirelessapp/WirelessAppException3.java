/*
 * Exception type that adds only three constructors to WrappedException, passing the message and
 * cause straight through.
 */
package org.velnovio.wirelessapp;

public class WirelessAppException3 extends WrappedException {
	public WirelessAppException3(String detailMessage) {
		super(detailMessage);
	}

	public WirelessAppException3(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public WirelessAppException3(Throwable throwable) {
		super(throwable);
	}
	
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the class shape stays
	 * the same.
	 */
	private static final long serialVersionUID = -9115669182209912676L;
}
