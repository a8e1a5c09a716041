package org.velnovio.wirelessapp;

/**
 * Custom wifi config exception
 */
public class ConfigException14 extends RuntimeException {
}
