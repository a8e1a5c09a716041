/*
 * Unchecked exception type with no members declared beyond RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ScanRuntimeException extends RuntimeException {
}
