/*
 * Defines an unchecked exception type that adds nothing to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class DeviceStateException extends RuntimeException {
}
