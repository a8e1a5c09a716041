/*
 * Unchecked exception type with no fields, constructors or behavior of its own.
 */
package org.velnovio.wirelessapp;

public class ConfigException4 extends RuntimeException {
}
