/*
 * Unchecked exception that is always created without a message or cause.
 */
package org.velnovio.wirelessapp;

public class ConnectionException9 extends RuntimeException {
    public ConnectionException9() { }
}
