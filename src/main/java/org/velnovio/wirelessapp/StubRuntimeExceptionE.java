package org.velnovio.wirelessapp;

public class StubRuntimeExceptionE
        extends RuntimeException {
    public StubRuntimeExceptionE() {
    }
}
