/*
 * Sends a chunk of hashes as the JSON body of an asynchronous POST /Determine through a
 * ServiceHolder wrapped around the given RequestExecutor. It follows the auth flow but checks no
 * parameters, so the request is built and enqueued for any body and callback. The Call is returned
 * at once.
 */
package com.obdator.api.client.determine;

import com.obdator.client.api.holder.ServiceHolder;
import com.obdator.client.api.holder.ServiceHolder$1;
import com.obdator.client.api.holder.ServiceHolder$2;
import com.obdator.client.api.holder.ServiceHolder$3;
import com.obdator.client.api.holder.ServiceHolder$4;
import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.http.client.NameValue;
import com.obdator.http.client.RequestExecutor;
import com.obdator.sdk.axis.model.DeterminationList;
import com.obdator.api.client.model.DetermineRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public final class DetermineApiImpl implements DetermineApi {

    private ServiceHolder client;

    public DetermineApiImpl(RequestExecutor client) {
        this.client = new ServiceHolder(client);
    }


    @Override
    public final Call determine(DetermineRequest body, String authorization, ApiCallback<DeterminationList> apiCallback) throws ApiException {
        ServiceHolder holder = this.client;
        // Both listeners are created unconditionally, so they wrap apiCallback even when it is
        // null.
        ServiceHolder$2 responseListener = new ServiceHolder$2(holder, apiCallback);
        ServiceHolder$3 requestListener = new ServiceHolder$3(holder, apiCallback);
        ArrayList<NameValue> queryParams = new ArrayList<>();
        ArrayList<NameValue> collectionQueryParams = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        // Without an authorization value, the request is sent with no Authorization header.
        if(authorization != null) {
            headers.put("Authorization", holder.service.serialize(authorization));
        }

        Map formParams = new HashMap();
        String accept = holder.service.joinPathSegments(new String[]{"application/json"});
        if(accept != null) {
            headers.put("Accept", accept);
        }

        headers.put("Content-Type", holder.service.encodePathSegments(new String[]{"application/json"}));
        // The response listener is registered on the settings of holder.service.copy() before the
        // call is built.
        holder.service.copy().getSettings().add(new ServiceHolder$1(holder, responseListener));
        Call call = holder.service.buildCall("/Determine", "POST", queryParams, collectionQueryParams, body, headers, formParams, new String[0], requestListener);
        // The response type comes from ServiceHolder$4's getType, and results and errors go to
        // apiCallback.
        holder.service.enqueue(call, new ServiceHolder$4(holder).getType(), apiCallback);
        return call;
    }
}
