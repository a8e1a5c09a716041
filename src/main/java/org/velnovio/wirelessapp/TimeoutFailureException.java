/*
 * Unchecked exception with neither message nor cause; catch sites see only its type.
 */
package org.velnovio.wirelessapp;

public class TimeoutFailureException extends RuntimeException {
    public TimeoutFailureException() {
        super();
    }
}
