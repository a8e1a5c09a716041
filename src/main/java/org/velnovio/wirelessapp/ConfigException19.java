/*
 * Unchecked exception carrying no state beyond what RuntimeException provides.
 */
package org.velnovio.wirelessapp;

public class ConfigException19 extends RuntimeException {
}
