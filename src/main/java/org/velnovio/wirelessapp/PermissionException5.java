/*
 * Unchecked exception without message or cause; throwing it needs no declaration.
 */
package org.velnovio.wirelessapp;

public class PermissionException5 extends RuntimeException {
	
	public PermissionException5()
	{
		super();
	}



}
