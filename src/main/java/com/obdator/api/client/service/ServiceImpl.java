/*
 * Implements Service2 by wrapping the given RequestExecutor in a ServiceRef, and defines no calls.
 */
package com.obdator.api.client.service;

import com.obdator.client.api.holder.ServiceRef;
import com.obdator.http.client.RequestExecutor;

public final class ServiceImpl implements Service2 {

    private ServiceRef client;

    public ServiceImpl(RequestExecutor client) {
        this.client = new ServiceRef(client);
    }

}
