/*
 * Adapts the AuthenticationApi contract to an AuthApi. Each authenticate call sends the request
 * with a fresh random UUID string as its request id, and turns a synchronous ApiException into a
 * call to the same callback's onError.
 */
package com.obdator.api.client;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.sdk.axis.model.AuthRequest;
import com.obdator.sdk.axis.model.AuthResponse;
import com.obdator.api.client.service.api.AuthenticationApi;
import com.obdator.api.client.auth.AuthApi;

import java.util.UUID;

public final class AuthRequester implements AuthenticationApi {

    private AuthApi api;

    public AuthRequester(AuthApi api) {
        this.api = api;
    }

    @Override
    public final void authenticate(AuthRequest req, String tag, ApiCallback<AuthResponse> callback) {

        try {
            api.authPost2(tag, req, UUID.randomUUID().toString(), callback);
        } catch (ApiException e) {
            // A missing status code is reported as 0.
            callback.onError(e, e.getCode() != null ? e.getCode() : 0, e.getResponseHeaders());

        }
    }
}
