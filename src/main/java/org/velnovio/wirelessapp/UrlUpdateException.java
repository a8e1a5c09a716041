/*
 * Unchecked exception with a no-argument constructor, so instances have no message or cause.
 */
package org.velnovio.wirelessapp;

public class UrlUpdateException extends RuntimeException {

    public UrlUpdateException() {
        super();
    }


}
