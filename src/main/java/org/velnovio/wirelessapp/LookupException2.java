/*
 * Unchecked exception carrying no message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class LookupException2 extends RuntimeException {

    public LookupException2() {
        super();
    }

}
