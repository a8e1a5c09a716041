package com.obdator.client.api;

import com.obdator.sdk.axis.api.operations.FileUploadApi;
import com.obdator.sdk.axis.api.operations.BaseApi;
import com.obdator.sdk.axis.api.operations.DeterminationApi;
import com.obdator.client.api.remote.base.AuthApi;
import com.obdator.sdk.axis.api.operations.ServiceTag;
import com.obdator.sdk.axis.api.operations.HashQueryApi;

/**
 * All the api's that clients have access to.
 */
public interface ApiService extends AuthApi, HashQueryApi, FileUploadApi, DeterminationApi, BaseApi, ServiceTag {
}
