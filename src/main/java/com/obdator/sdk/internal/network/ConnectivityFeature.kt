/*
 * Workflow step that completes as soon as it is started, so whatever follows its COMPLETE
 * transition runs straight away.
 */
package com.obdator.sdk.internal.network

import android.content.Context
import com.obdator.sdk.internal.feature.Feature2
import okhttp3.OkHttpClient

class ConnectivityFeature(private val context: Context, private val connection: ConnectionType) : Feature2<Any, Any>(
    "Connectivity", Any::class
) {

    private val httpClient:Lazy<OkHttpClient> = lazy { OkHttpClient() }

    /**
     * The caller in NetworkAuthenticator passes ALL.
     */
    enum class ConnectionType {
        WIFI,

        CELLULAR,

        ALL
    }

    override fun onStart(dataIn: Any) {
        complete()
    }

    companion object

}
