/*
 * Unchecked exception with no added state; it can only be thrown without a message.
 */
package org.velnovio.wirelessapp;

public class WirelessAppException6 extends RuntimeException {
}
