package org.velnovio.wirelessapp;

/**
 * Unchecked, so it can be thrown without a throws clause. It has no message.
 */
public class WirelessAuthException extends RuntimeException {

    public WirelessAuthException() {

    }
}
