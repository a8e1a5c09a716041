/*
 * Unchecked exception type that declares nothing beyond a plain RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WirelessTimeoutError2 extends RuntimeException {
}
