package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link StatusCodes} for display; the table hands itself in when it is made.
 */
public class StatusCodeRows extends ValueFormatter2<StatusCodes> {
    public StatusCodeRows(StatusCodes source) {
        super(source);
    }
}
