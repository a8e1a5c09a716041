package org.velnovio.wirelessapp;

/**
 * {@link org.velnovio.wirelessapp.WirelessStateTransitionException} represents state transition exception specific to the library
 */
public class WirelessStateTransitionException extends RuntimeException {
}
