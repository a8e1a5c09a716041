package org.velnovio.wirelessapp;

public class StubRuntimeExceptionD
        extends RuntimeException {
    public StubRuntimeExceptionD() {
    }
}
