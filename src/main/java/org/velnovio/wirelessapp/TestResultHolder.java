/*
 * Specializes ValueFormatter2 for ErrorMessageMap, passing the given map straight to the parent
 * constructor.
 */
package org.velnovio.wirelessapp;

public class TestResultHolder extends ValueFormatter2<ErrorMessageMap> {
    public TestResultHolder(ErrorMessageMap input) {
        super(input);
    }
}
