package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link WifiErrorCodes} for display; the table hands itself in when it is made.
 */
public class ErrorCodeHandler extends ValueFormatter2<WifiErrorCodes> {
    public ErrorCodeHandler(WifiErrorCodes source) {
        super(source);
    }
}
