/*
 * Unchecked exception that adds no members to what RuntimeException inherits.
 */
package org.velnovio.wirelessapp;

public class InitException extends RuntimeException {
}
