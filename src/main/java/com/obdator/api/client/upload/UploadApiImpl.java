/*
 * Uploads ReqData synchronously as the JSON body of POST /Req through a ServiceBridge wrapped
 * around the given RequestExecutor. A null body fails before anything is built. The headers follow
 * the same pattern as the other endpoint clients, and the call is executed rather than enqueued,
 * with no listener and no return value.
 */
package com.obdator.api.client.upload;

import com.obdator.client.api.holder.ServiceBridge;
import com.obdator.http.client.ApiException;
import com.obdator.http.client.NameValue;
import com.obdator.http.client.RequestExecutor;
import com.obdator.sdk.axis.model.ReqData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;
import okhttp3.Call;

public final class UploadApiImpl implements UploadApi {

    private ServiceBridge client;

    public UploadApiImpl(RequestExecutor client) {
        this.client = new ServiceBridge(client);
    }


    /**
     * Lombok's SneakyThrows lets checked exceptions, such as the ApiException below, escape even
     * though the method declares no throws clause.
     */
    @SneakyThrows
    @Override
    public final void uploadReqData2(ReqData body, String authorization) {


        ServiceBridge bridge = this.client;
        if (body == null) {

            throw new ApiException("Missing the required parameter \'reqdata\' when calling uploadReqData(Async)");
        }


        ArrayList<NameValue> queryParams = new ArrayList<>();
        ArrayList<NameValue> collectionQueryParams = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        if (authorization != null) {
            headers.put("Authorization", bridge.service.serialize(authorization));
        }

        Map formParams = new HashMap();
        String accept = bridge.service.joinPathSegments(new String[]{"application/json"});
        if (accept != null) {
            headers.put("Accept", accept);
        }

        headers.put("Content-Type", bridge.service.encodePathSegments(new String[]{"application/json"}));
        Call call = bridge.service.buildCall("/Req", "POST", queryParams, collectionQueryParams, body, headers, formParams, new String[0], null);
        // Whatever execute returns is discarded.
        bridge.service.execute(call);

    }

}
