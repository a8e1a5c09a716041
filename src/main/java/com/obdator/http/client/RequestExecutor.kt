/*
 * Defines how requests are built and run: buildCall turns a path, parameters, body and auth names
 * into a Call. execute, executeWithType or enqueue then run that Call, and enqueue reports back
 * through an ApiCallback. copy returns another executor.
 */
package com.obdator.http.client

import java.lang.reflect.Type

import okhttp3.Call

interface RequestExecutor {

  fun <T> execute(call: Call): ApiResponse<T>

  fun <T> executeWithType(call: Call, returnType: Type?): ApiResponse<T>

  fun <T> enqueue(call: Call, returnType: Type?, callback: ApiCallback<T>)

  fun serialize(obj: Any?): String

  fun encodePathSegments(pathSegments: Array<String>): String

  fun joinPathSegments(pathSegments: Array<String>): String?

  fun buildCall(
    path: String,
    method: String,
    queryParams: List<NameValue>,
    collectionQueryParams: List<NameValue>,
    body: Any?,
    headerParams: Map<String, String>,
    formParams: Map<String, Any?>,
    authNames: Array<String>,
    progressRequestListener: CountingRequestBody.Builder?,
  ): Call

  fun getSettings(): ApiClient.InterceptorList

  fun copy(): RequestExecutor
}
