package org.velnovio.wirelessapp;

/**
 * The type Wireless failure 3.
 */
public class WirelessFailure3 extends RuntimeException {

    /**
     * Instantiates a new Wireless failure 3.
     */
    public WirelessFailure3() {}
}
