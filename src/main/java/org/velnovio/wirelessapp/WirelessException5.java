/*
 * Unchecked exception that declares no fields or constructors itself.
 */
package org.velnovio.wirelessapp;

public class WirelessException5 extends RuntimeException {
}
