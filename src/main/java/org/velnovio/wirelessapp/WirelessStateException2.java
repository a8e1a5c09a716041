/*
 * Unchecked exception with nothing beyond RuntimeException's inherited behavior.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException2 extends RuntimeException {
}
