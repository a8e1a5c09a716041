/*
 * Unchecked exception that only inherits RuntimeException behaviour.
 */
package org.velnovio.wirelessapp;

 @SuppressWarnings("serial")
public class ScanRuntimeException2 extends RuntimeException
{
}
