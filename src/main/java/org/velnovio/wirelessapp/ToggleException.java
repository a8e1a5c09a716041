/*
 * Unchecked exception that adds no fields or constructors beyond the default.
 */
package org.velnovio.wirelessapp;

public class ToggleException extends RuntimeException {
}
