/*
 * Unchecked exception that callers need not declare; it carries no message or cause.
 */
package org.velnovio.wirelessapp;

public class ConfigException17 extends RuntimeException {
}
