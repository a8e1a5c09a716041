/*
 * Unchecked exception with no members beyond RuntimeException.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class ReportRuntimeException extends RuntimeException
{
}
