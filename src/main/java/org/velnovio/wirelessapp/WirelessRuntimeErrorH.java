/*
 * Empty unchecked exception; callers can tell it apart from the others only by its type.
 */
package org.velnovio.wirelessapp;

public class WirelessRuntimeErrorH extends RuntimeException {
}
