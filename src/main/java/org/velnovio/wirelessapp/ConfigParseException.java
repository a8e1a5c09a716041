/*
 * Unchecked exception with no fields or message constructor.
 */
package org.velnovio.wirelessapp;

public class ConfigParseException extends RuntimeException {}
