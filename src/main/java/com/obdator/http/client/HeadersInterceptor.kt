package com.obdator.http.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the given headers on every request that has none of that name yet.
 */
class HeadersInterceptor(private val headers: HashMap<String, String>?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        headers?.forEach { (name, value) ->
            if (request.header(name) == null) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
