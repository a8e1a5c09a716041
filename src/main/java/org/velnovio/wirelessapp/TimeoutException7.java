/*
 * Unchecked exception whose only constructor sets no message or cause.
 */
package org.velnovio.wirelessapp;

public class TimeoutException7 extends RuntimeException {


	public TimeoutException7()
	{
		super();
	}



	
}
