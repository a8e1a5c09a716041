/*
 * Unchecked exception type declaring no members beyond those of RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException11 extends RuntimeException {
}
