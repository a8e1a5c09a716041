/*
 * Unchecked exception with no constructors of its own, so no message can be attached.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException12 extends RuntimeException
{
	
}
