package org.velnovio.wirelessapp;

public class StubRuntimeExceptionA
        extends RuntimeException {
    public StubRuntimeExceptionA() {
    }
}
