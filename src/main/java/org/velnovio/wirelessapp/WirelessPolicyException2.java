/*
 * Bare unchecked exception; it adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class WirelessPolicyException2 extends RuntimeException {
}
