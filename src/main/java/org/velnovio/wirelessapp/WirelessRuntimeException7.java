/*
 * An unchecked exception with no fields or behavior of its own.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class WirelessRuntimeException7 extends RuntimeException {

}
