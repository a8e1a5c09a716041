package org.velnovio.wirelessapp;

/**
 * Marker interface of the shared state holders (ServiceLocator, ReportBuilder); it declares no members.
 */
public interface Scrollable {
}
