package com.obdator.sdk.axis.api.endpoint.session;

/**
 * The mobile definition service's api; no operation of it is called.
 */
public interface SessionApi {
}
