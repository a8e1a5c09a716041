/*
 * Unchecked exception type with no added fields or constructors.
 */
package org.velnovio.wirelessapp;

public class WirelessConfigException11 extends RuntimeException {
}
