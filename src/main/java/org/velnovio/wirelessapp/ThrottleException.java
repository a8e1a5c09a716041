package org.velnovio.wirelessapp;

public class ThrottleException extends RuntimeException {
    public ThrottleException() {
        super();
    }
}
