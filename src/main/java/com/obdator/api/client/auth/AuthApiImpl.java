/*
 * Builds and enqueues the asynchronous POST /Auth request on a ServiceCache wrapped around the
 * given RequestExecutor. A missing authorization value or body fails fast with an ApiException
 * before any request is built. Otherwise the headers are filled, an optional response listener is
 * registered, and the call is built with the JSON body and handed to enqueue. The caller gets the
 * Call back while the result arrives on apiCallback.
 */
package com.obdator.api.client.auth;

import com.obdator.client.api.holder.ServiceCache;
import com.obdator.client.api.holder.ServiceCache$1;
import com.obdator.client.api.holder.ServiceCache$2;
import com.obdator.client.api.holder.ServiceCache$3;
import com.obdator.client.api.holder.ServiceCache$4;
import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.http.client.NameValue;
import com.obdator.http.client.RequestExecutor;
import com.obdator.sdk.axis.model.AuthRequest;
import com.obdator.sdk.axis.model.AuthResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public final class AuthApiImpl implements AuthApi {

    private ServiceCache client;

    public AuthApiImpl(RequestExecutor client) {
        this.client = new ServiceCache(client);
    }

    @Override
    public final Call authPost2(String authorization, AuthRequest authRequest, String xRequestId, ApiCallback<AuthResponse> apiCallback) throws ApiException {
        ServiceCache cache = this.client;
        ServiceCache$2 responseListener = null;
        ServiceCache$3 requestListener = null;
        // Listeners exist only when a callback is given; without one, the request is still sent
        // but no listener is attached.
        if (apiCallback != null) {
            responseListener = new ServiceCache$2(cache, apiCallback);
            requestListener = new ServiceCache$3(cache, apiCallback);
        }

        // These checks come after listener creation but before any header or call is built, so a
        // rejected request is never built or enqueued.
        if (authorization == null) {

            throw new ApiException("Missing the required parameter \'authorization\' when calling authPost(Async)");
        } else if (authRequest == null) {

            throw new ApiException("Missing the required parameter \'authRequest\' when calling authPost(Async)");
        } else {

            ArrayList<NameValue> queryParams = new ArrayList<>();
            ArrayList<NameValue> collectionQueryParams = new ArrayList<>();
            Map<String, String> headers = new HashMap<>();
            if (authorization != null) {
                headers.put("Authorization", cache.service.serialize(authorization));
            }

            if (xRequestId != null) {
                // The request id header is optional; AuthRequester always supplies a random UUID
                // here.
                headers.put("X-Request-Id", cache.service.serialize(xRequestId));
            }

            Map formParams = new HashMap();
            String s = cache.service.joinPathSegments(new String[]{"application/json"});
            if (s != null) {
                headers.put("Accept", s);
            }

            headers.put("Content-Type", cache.service.encodePathSegments(new String[]{"application/json"}));
            if (responseListener != null) {
                cache.service.copy().getSettings().add(new ServiceCache$1(cache, responseListener));
            }

            Call call = cache.service.buildCall("/Auth", "POST", queryParams, collectionQueryParams, authRequest, headers, formParams, new String[0], requestListener);
            // The response type comes from ServiceCache$4's getType, and the decoded body goes to
            // apiCallback; the Call is returned without waiting for the response.
            cache.service.enqueue(call, new ServiceCache$4(cache).getType(), apiCallback);

            return call;
        }
    }

}
