package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link ErrorMessages3} for display; the table hands itself in when it is made.
 */
public class StatusListener2 extends ValueFormatter2<ErrorMessages3> {
    public StatusListener2(ErrorMessages3 source) {
        super(source);
    }
}
