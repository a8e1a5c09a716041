/*
 * Unchecked exception with only the implicit default constructor, so instances carry no message.
 */
package org.velnovio.wirelessapp;

public class ConfigException18 extends RuntimeException {
}
