/*
 * Adapts OkHttp's Callback to ApiCallback: a transport failure or a parse error goes to onError,
 * and a parsed body goes to onSuccess.
 */
package com.obdator.http.client

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseHandler<T> constructor(
    private val responseType: Type?,
    private val callback: ApiCallback<T>,
    private val client: ApiClient
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // No response exists here, so the status is reported as 0 and the headers as null.
        callback.onError(ApiException(e.message, e), 0, null)
    }

    override fun onResponse(call: Call, response: Response) {
        var result: T?

        try {
            result = client.parseResponse<T>(response, responseType)
        } catch (e: ApiException) {
            callback.onError(e, response.code(), response.headers().toMultimap())
            return
        }

        callback.onSuccess(result, response.code(), response.headers().toMultimap())
    }
}
