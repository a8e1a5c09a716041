package org.velnovio.wirelessapp;

public class StubRuntimeExceptionB
        extends RuntimeException {
    public StubRuntimeExceptionB() {
    }
}
