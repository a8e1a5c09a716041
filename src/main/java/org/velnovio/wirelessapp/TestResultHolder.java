package org.velnovio.wirelessapp;

public class TestResultHolder extends ResolverBase<ErrorMessageMap> {
    public TestResultHolder(ErrorMessageMap input) {
        super(input);
    }
}
