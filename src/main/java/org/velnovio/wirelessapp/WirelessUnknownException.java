package org.velnovio.wirelessapp;

/**
 * Unchecked, so it can be thrown without a throws clause. It has no message.
 */
public class WirelessUnknownException extends RuntimeException {
    public WirelessUnknownException() {

    }

}
