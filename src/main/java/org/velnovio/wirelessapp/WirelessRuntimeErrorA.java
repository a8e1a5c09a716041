/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorA extends RuntimeException {
}
