package com.obdator.sdk.axis.api.operations;

/**
 * Marker of the device service's api.
 */
public interface BaseApi {
}
