package com.obdator.client.api.remote.base;

import com.obdator.http.client.ApiCallback;
import com.obdator.sdk.axis.model.AuthRequest;
import com.obdator.sdk.axis.model.AuthResponse;

/**
 * Authorizes the api key with the licensing service.
 */
public interface AuthApi {
    void authenticate(AuthRequest request, String authHeader, ApiCallback<AuthResponse> callback);
}
