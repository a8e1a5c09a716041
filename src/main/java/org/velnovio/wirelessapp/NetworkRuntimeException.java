/*
 * Unchecked exception type adding nothing to what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class NetworkRuntimeException extends RuntimeException {
}
