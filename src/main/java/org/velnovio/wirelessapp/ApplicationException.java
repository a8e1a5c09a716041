/*
 * Unchecked exception with no message or fields of its own.
 */
package org.velnovio.wirelessapp;

public class ApplicationException extends RuntimeException {
}
