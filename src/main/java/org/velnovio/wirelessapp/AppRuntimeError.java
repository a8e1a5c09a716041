package org.velnovio.wirelessapp;

public class AppRuntimeError extends RuntimeException {
    public AppRuntimeError()
    {
    super();
    }
}
