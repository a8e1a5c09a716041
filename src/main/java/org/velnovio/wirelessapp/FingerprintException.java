package org.velnovio.wirelessapp;

/**
 * Custom fingerprint exception
 */
public class FingerprintException extends RuntimeException {
}
