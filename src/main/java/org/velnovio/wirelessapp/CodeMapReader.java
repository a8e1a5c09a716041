package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link BaseTable} (ConstantTable, StatusCodeMap) for display; the table hands itself in when it is made.
 */
public class CodeMapReader extends ValueFormatter2<BaseTable> {
    public CodeMapReader(BaseTable source) {
        super(source);
    }
}
