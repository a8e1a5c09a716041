/*
 * Unchecked exception type with only the default constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException11 extends RuntimeException {
}
