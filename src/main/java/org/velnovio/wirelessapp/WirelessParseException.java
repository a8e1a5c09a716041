/*
 * Unchecked exception with no state beyond what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class WirelessParseException extends RuntimeException{
}
