/*
 * An unchecked exception with no fields or behavior of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessIllegalStateException extends RuntimeException {

}
