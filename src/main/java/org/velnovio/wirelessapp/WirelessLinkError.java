/*
 * Unchecked exception; it declares no members beyond what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class WirelessLinkError extends RuntimeException {
}
