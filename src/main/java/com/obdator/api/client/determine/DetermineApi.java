/*
 * Declares the asynchronous determine call that DetermineApiImpl sends as POST /Determine;
 * BatchedQuery calls it once per chunk with its Aggregator as the callback.
 */
package com.obdator.api.client.determine;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.sdk.axis.model.DeterminationList;
import com.obdator.api.client.model.DetermineRequest;

import okhttp3.Call;

public interface DetermineApi {

    Call determine(DetermineRequest body, String authorization, ApiCallback<DeterminationList> apiCallback) throws ApiException;
}
