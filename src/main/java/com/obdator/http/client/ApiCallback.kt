/*
 * Reports an asynchronous request's outcome: an error or a parsed result, with status and headers.
 */
package com.obdator.http.client

interface ApiCallback<T> {

    fun onError(exception: ApiException, statusCode: Int, responseHeaders: MutableMap<String, MutableList<String>>?)

    fun onSuccess(result: T?, statusCode: Int, responseHeaders: MutableMap<String, MutableList<String>>)
}
