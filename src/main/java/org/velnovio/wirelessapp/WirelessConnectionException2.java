/*
 * Declares an unchecked exception type that carries no message, cause or extra fields.
 */
package org.velnovio.wirelessapp;

public class WirelessConnectionException2 extends RuntimeException {
}
