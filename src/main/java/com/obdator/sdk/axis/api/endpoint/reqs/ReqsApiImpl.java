package com.obdator.sdk.axis.api.endpoint.reqs;

import com.obdator.api.client.model.ReqsRequest;
import com.obdator.client.api.holder.ServiceWrapper;
import com.obdator.client.api.holder.ServiceWrapper$1;
import com.obdator.http.client.ApiException;
import com.obdator.http.client.NameValue;
import com.obdator.http.client.RequestExecutor;
import com.obdator.sdk.axis.model.ReqList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;
import okhttp3.Call;

/**
 * POST /Reqs on the req service, synchronous.
 */
public final class ReqsApiImpl implements ReqsApi {

    private ServiceWrapper client;

    public ReqsApiImpl(RequestExecutor client) {
        this.client = new ServiceWrapper(client);
    }

    @SneakyThrows
    @Override
    public final ReqList fetchReqs(ReqsRequest body, String authorization) {
        ServiceWrapper wrapper = this.client;
        if (body == null) {
            throw new ApiException("Missing the required parameter 'body' when calling fetchReqs");
        }
        ArrayList<NameValue> queryParams = new ArrayList<>();
        ArrayList<NameValue> collectionQueryParams = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        if (authorization != null) {
            headers.put("Authorization", wrapper.service.serialize(authorization));
        }
        Map formParams = new HashMap();
        String accept = wrapper.service.joinPathSegments(new String[]{"application/json"});
        if (accept != null) {
            headers.put("Accept", accept);
        }
        headers.put("Content-Type", wrapper.service.encodePathSegments(new String[]{"application/json"}));
        Call call = wrapper.service.buildCall("/Reqs", "POST", queryParams, collectionQueryParams, body, headers, formParams, new String[0], null);
        return wrapper.service.<ReqList>executeWithType(call, new ServiceWrapper$1(wrapper).getType()).getData();
    }
}
