package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link ResultCodeMessages} for display; the table hands itself in when it is made.
 */
public class CodeMapListener extends ValueFormatter2<ResultCodeMessages> {
    public CodeMapListener(ResultCodeMessages source) {
        super(source);
    }
}
