/*
 * Unchecked exception declaring no members, so it has no message or cause.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorO extends RuntimeException {
}
