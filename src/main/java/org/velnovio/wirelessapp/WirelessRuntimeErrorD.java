/*
 * Unchecked exception with no members of its own, so it carries no message.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorD extends RuntimeException {
}
