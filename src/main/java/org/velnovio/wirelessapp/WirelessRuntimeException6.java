/*
 * Unchecked exception type declaring no members of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException6 extends RuntimeException
{
}
