/*
 * Unchecked exception with no members of its own; it carries only what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class CodeLookupException extends RuntimeException {
}
