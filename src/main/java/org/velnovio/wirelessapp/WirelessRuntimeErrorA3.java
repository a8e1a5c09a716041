/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorA3 extends RuntimeException
{

}
