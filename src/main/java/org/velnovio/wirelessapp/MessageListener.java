package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link ErrorCodeTable} for display; the table hands itself in when it is made.
 */
public class MessageListener extends ValueFormatter2<ErrorCodeTable> {
    public MessageListener(ErrorCodeTable source) {
        super(source);
    }
}
