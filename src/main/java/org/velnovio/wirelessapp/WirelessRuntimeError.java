/*
 * Plain unchecked exception type with no message field or constructors added.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeError extends RuntimeException {
}
