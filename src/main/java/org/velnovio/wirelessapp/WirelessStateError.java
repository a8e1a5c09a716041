/*
 * Unchecked exception with no fields, relying on RuntimeException defaults only.
 */
package org.velnovio.wirelessapp;

public class WirelessStateError extends RuntimeException {
}
