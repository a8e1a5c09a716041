/*
 * Unchecked exception built with no message or cause via its constructor.
 */
package org.velnovio.wirelessapp;

public class ProbeException4 extends RuntimeException{
	
	public ProbeException4()
	{
		super();
	}


}
