/*
 * A RuntimeException subclass that adds nothing, so methods may throw it without declaring it.
 */
package org.velnovio.wirelessapp;

public class SilentRuntimeError extends RuntimeException {
}
