package org.velnovio.wirelessapp;

/**
 * The type Wireless state error 2.
 */
public class WirelessStateError2 extends RuntimeException {

    /**
     * Instantiates a new Wireless state error 2.
     */
    public WirelessStateError2() {
    }
}
