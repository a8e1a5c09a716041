package org.velnovio.wirelessapp;

/**
 * Gives the status of the battery evaluation (ServiceLocator.getSettingsProvider, read by ReportBuilder).
 */
public interface SettingsProvider {
    String getStatus();
}
