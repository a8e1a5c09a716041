/*
 * Exposes a SessionApi as a ServiceTag; it only stores the given session API and defines no calls.
 */
package com.obdator.api.client;

import com.obdator.sdk.axis.api.operations.ServiceTag;
import com.obdator.sdk.axis.api.endpoint.session.SessionApi;

public final class Uploader implements ServiceTag {

    private SessionApi api;

    public Uploader(SessionApi api) {
        this.api = api;
    }
}
