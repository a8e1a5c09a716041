/*
 * Unchecked exception that adds no fields or methods to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WirelessAppError extends RuntimeException
{
}
