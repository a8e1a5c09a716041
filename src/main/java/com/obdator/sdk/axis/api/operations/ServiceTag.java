package com.obdator.sdk.axis.api.operations;

/**
 * Marker of the mobile definition service's api.
 */
public interface ServiceTag {
}
