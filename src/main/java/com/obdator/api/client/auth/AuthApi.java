/*
 * Declares the asynchronous authentication call that AuthApiImpl sends as POST /Auth. The result
 * arrives through the callback, and the call returns the OkHttp Call.
 */
package com.obdator.api.client.auth;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.sdk.axis.model.AuthRequest;
import com.obdator.sdk.axis.model.AuthResponse;

import okhttp3.Call;

public interface AuthApi {

    Call authPost2(String authorization, AuthRequest authRequest, String xRequestId, ApiCallback<AuthResponse> apiCallback) throws ApiException;
}
