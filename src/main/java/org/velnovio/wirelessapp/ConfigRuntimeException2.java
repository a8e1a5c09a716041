/*
 * Unchecked exception type with no members of its own beyond RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ConfigRuntimeException2 extends RuntimeException {
}
