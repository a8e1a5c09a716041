/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class WirelessConfigError2 extends RuntimeException {
}
