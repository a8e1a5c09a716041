/*
 * Unchecked exception with no members beyond what RuntimeException supplies.
 */
package org.velnovio.wirelessapp;

public class SettingsException2 extends RuntimeException {

}
