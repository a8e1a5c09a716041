package org.velnovio.wirelessapp;

/**
 * Custom settings exception
 */
public class SettingsException extends RuntimeException {
}
