package org.velnovio.wirelessapp;

public class ConnectionException12 extends RuntimeException {
    public ConnectionException12() {
        super();
    }
}
