/*
 * Unchecked exception type for the wireless code, declaring no members.
 */
package org.velnovio.wirelessapp;

public class WirelessError extends RuntimeException
{
}
