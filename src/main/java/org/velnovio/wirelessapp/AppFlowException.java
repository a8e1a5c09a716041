/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velnovio.wirelessapp;

public class AppFlowException extends RuntimeException {

  public AppFlowException() {
		super();
	}

}
