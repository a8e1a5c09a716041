/*
 * Unchecked exception that adds nothing to RuntimeException itself.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeException3 extends RuntimeException {
}
