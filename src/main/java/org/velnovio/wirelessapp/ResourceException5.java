/*
 * Unchecked exception carrying no message or cause; callers need not declare it.
 */
package org.velnovio.wirelessapp;

public class ResourceException5 extends RuntimeException {

    public ResourceException5() {
        super();
    }

}
