/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velnovio.wirelessapp;

public class ConfigException16 extends RuntimeException {
    public ConfigException16() {
    }
}
