/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class ConfigException8 extends RuntimeException {}
