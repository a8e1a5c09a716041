/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class StateException8 extends RuntimeException {
    public StateException8() {
    }
}
