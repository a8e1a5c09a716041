/*
 * Unchecked exception that is created only without a message or cause.
 */
package org.velnovio.wirelessapp;

public class SyncException2 extends RuntimeException {
    public SyncException2() { }
}
