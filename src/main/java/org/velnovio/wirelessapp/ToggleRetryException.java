/*
 * Unchecked exception that carries no message, cause or added state.
 */
package org.velnovio.wirelessapp;

public class ToggleRetryException extends RuntimeException {
}
