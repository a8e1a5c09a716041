/*
 * Unchecked exception with only an implicit no-argument constructor, so no message or cause.
 */
package org.velnovio.wirelessapp;

public class ConnectionException5 extends RuntimeException {
}
