/*
 * Unchecked exception with only a no-argument constructor, carrying no message or cause.
 */
package org.velnovio.wirelessapp;

public class ParseException10 extends RuntimeException {
    public ParseException10()
    {
        super();
    }
}
