package org.velnovio.wirelessapp;

/**
 * Unchecked, since it extends RuntimeException. No throws clause is required where raised.
 */
public class NetworkException8 extends RuntimeException {
}
