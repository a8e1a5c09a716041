/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class ConfigRuntimeException4 extends RuntimeException
{
}
