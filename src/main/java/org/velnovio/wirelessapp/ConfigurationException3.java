package org.velnovio.wirelessapp;

/**
 * Unchecked exception with no fields and no constructors beyond the default.
 */
public class ConfigurationException3 extends RuntimeException {
}
