package org.velnovio.wirelessapp;

public class StubRuntimeExceptionC
        extends RuntimeException {
    public StubRuntimeExceptionC() {
    }
}
