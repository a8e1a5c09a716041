/*
 * Unchecked exception without message or cause; callers distinguish it only by its type.
 */
package org.velnovio.wirelessapp;

public class InvalidResponseException extends RuntimeException {
    public InvalidResponseException() {
        super();
    }
}
