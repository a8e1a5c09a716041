/*
 * Unchecked exception type with no members beyond the implicit no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException8 extends RuntimeException {
}
