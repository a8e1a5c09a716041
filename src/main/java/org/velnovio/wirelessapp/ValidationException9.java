/*
 * Unchecked exception with no fields, message or cause beyond RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ValidationException9 extends RuntimeException {
}
