/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class ConfigurationException extends RuntimeException {
}
