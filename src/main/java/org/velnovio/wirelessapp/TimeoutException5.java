package org.velnovio.wirelessapp;

/**
 * Extends RuntimeException, so it is unchecked and carries no extra state.
 */
public class TimeoutException5 extends RuntimeException {
}
