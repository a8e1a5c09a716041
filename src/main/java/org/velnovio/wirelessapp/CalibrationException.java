/*
 * Unchecked exception created without a message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class CalibrationException extends RuntimeException {

	public CalibrationException()
	{
		super();
	}
}
