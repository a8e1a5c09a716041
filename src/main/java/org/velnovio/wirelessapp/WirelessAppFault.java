/*
 * Unchecked exception with no members of its own and only a no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessAppFault extends RuntimeException
{
}
