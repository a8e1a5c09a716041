/*
 * Unchecked exception with only the default constructor and no message.
 */
package org.velnovio.wirelessapp;

public class WirelessStateException21 extends RuntimeException {
}
