package org.velnovio.wirelessapp;

/**
 * The type Wireless timeout.
 */
public class WirelessTimeout extends RuntimeException {

    /**
     * Instantiates a new Wireless timeout.
     */
    public WirelessTimeout() {}
}
