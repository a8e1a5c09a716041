package org.velnovio.wirelessapp;

/**
 * Unchecked exception type that adds nothing to RuntimeException's inherited behaviour.
 */
public class WirelessRuntimeException2 extends RuntimeException {
}
