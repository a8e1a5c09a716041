/*
 * Exposes the session token and builds ApiService requests with optional extra headers.
 */
package com.obdator.sdk.internal.network

import com.obdator.client.api.ApiService

internal interface NetworkApi {

    val sessionToken : String?

    fun createRequest(headers : HashMap<String, String>?): ApiService

}
