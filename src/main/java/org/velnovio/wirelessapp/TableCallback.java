package org.velnovio.wirelessapp;

/**
 * Formats the values of a {@link CharacterTable} for display; the table hands itself in when it is made.
 */
public class TableCallback extends ValueFormatter2<CharacterTable> {
    public TableCallback(CharacterTable source) {
        super(source);
    }
}
