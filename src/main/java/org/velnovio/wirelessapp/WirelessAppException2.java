/*
 * Unchecked exception type with nothing beyond what RuntimeException gives.
 */
package org.velnovio.wirelessapp;

public class WirelessAppException2 extends RuntimeException
{
}
