/*
 * Declares an unchecked exception carrying only what RuntimeException already provides.
 */
package org.velnovio.wirelessapp;

public class ConnectionException3 extends RuntimeException {
}
