package org.velnovio.wirelessapp;

public class ProbeException6 extends RuntimeException {
    public ProbeException6() {
        super();
    }
}
