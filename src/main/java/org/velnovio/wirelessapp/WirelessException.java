/*
 * Unchecked exception declaring nothing; instances are built without message or cause.
 */
package org.velnovio.wirelessapp;

public class WirelessException extends RuntimeException {
}
