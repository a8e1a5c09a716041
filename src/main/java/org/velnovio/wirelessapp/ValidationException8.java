/*
 * Unchecked exception carrying no message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class ValidationException8 extends RuntimeException {

    public ValidationException8() {
        super();
    }

}
