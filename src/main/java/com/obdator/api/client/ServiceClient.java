/*
 * Exposes a Service2 as a BaseApi; it only stores the given client and defines no calls.
 */
package com.obdator.api.client;

import com.obdator.sdk.axis.api.operations.BaseApi;
import com.obdator.api.client.service.Service2;

public final class ServiceClient implements BaseApi {

    private Service2 client;

    public ServiceClient(Service2 client) {
        this.client = client;
    }
}
