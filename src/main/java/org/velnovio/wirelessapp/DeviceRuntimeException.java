/*
 * Plain unchecked exception with no constructors or state of its own.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class DeviceRuntimeException extends RuntimeException
{
}
