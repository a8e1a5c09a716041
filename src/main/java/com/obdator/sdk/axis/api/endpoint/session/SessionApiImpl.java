package com.obdator.sdk.axis.api.endpoint.session;

import com.obdator.client.api.holder.ServiceLink;
import com.obdator.http.client.RequestExecutor;

public final class SessionApiImpl implements SessionApi {

    private ServiceLink client;

    public SessionApiImpl(RequestExecutor client) {
        this.client = new ServiceLink(client);
    }
}
