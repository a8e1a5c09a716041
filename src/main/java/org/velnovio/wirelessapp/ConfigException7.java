/*
 * Declares an unchecked exception with no added state or declared constructors.
 */
package org.velnovio.wirelessapp;

public class ConfigException7 extends RuntimeException {

}
