/*
 * Unchecked exception type with no fields, message or added behavior.
 */
package org.velnovio.wirelessapp;

public class WirelessConfigException12 extends RuntimeException {
}
