/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package org.velnovio.wirelessapp;

public class ConfigurationException2 extends RuntimeException {
    public ConfigurationException2() { }
}
