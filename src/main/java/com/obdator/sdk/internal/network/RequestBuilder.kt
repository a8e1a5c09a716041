/*
 * Builds API service clients that carry default headers for SDK version, OS version and device. It
 * also exposes the session token, which it reads lazily from SystemInfoStore. The companion turns
 * an HTTP status code into a retry, a reauthorization or a failure on a FeatureController.
 * createRequest merges caller headers into the shared header map, so they carry into every later
 * request.
 */
package com.obdator.sdk.internal.network

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.obdator.client.api.ApiService
import com.obdator.client.api.ApiServiceImpl
import com.obdator.http.client.ApiException
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.feature.FeatureController
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.SystemInfoStore
import com.obdator.voodoo.platform.ILogger

class RequestBuilder(private val environment: ApiServiceImpl.Environment2) : IComponent, NetworkApi {

    private val headers = hashMapOf(
        "WEBROOT-SDK-VER" to normalizeVersion("6.2.101.5695"),
        "WEBROOT-OS-VER" to normalizeVersion(Build.VERSION.RELEASE),
        "WEBROOT-DVC-VER" to "${Build.BRAND.substring(0, 1).uppercase()}${Build.BRAND.substring(1)} ${Build.MODEL}"
    )

    /**
     * Lazy, so SystemInfoStore only has to be registered by the first read of sessionToken.
     */
    private val tokenStore = ServiceRegistry.resolveLazy(SystemInfoStore::class.java)

    override val sessionToken: String?
        get() = tokenStore.value.fetch().token

    companion object {
        /*
        * Pads a version with fewer than four dot-separated parts to four parts, e.g. "9" -> "9.0.0.0".
        * */
        @VisibleForTesting
        internal fun normalizeVersion(version: String): String {
            // Four or more parts pass through unchanged, as "1.2.3.4.5" does, and an empty string
            // splits into one part, giving ".0.0.0".
            return when(version.split(".").size) {
                1 -> "$version.0.0.0"
                2 -> "$version.0.0"
                3 -> "$version.0"
                else -> version
            }
        }

        fun handleError(
            tag: String,
            feature: FeatureController,
            exception: ApiException,
            statusCode: Int
        ) {
            // A code that matches an ERROR entry keeps the exception message, or CODE_1010's
            // description when that message is null; any other code becomes a plain CODE_1010
            // failure.
            val result: Event.Fail =
                Event.Fail.ERROR.values().find { it.code == statusCode }?.let {
                    Event.Fail(
                        it,
                        exception.message ?: Event.Fail.ERROR.CODE_1010.description
                    )
                } ?: Event.Fail(
                    Event.Fail.ERROR.CODE_1010
                )
            // Branches are tried in order: 500 to 509 retry, 401 reauthorizes, the two listed
            // codes fail without the exception message, and anything else fails.
            when (statusCode) {
                // Retry these codes.
                500, 501, 502, 503, 504, 505, 506, 507, 508, 509 -> feature.retry(result)
                // Authorize
                401 -> feature.reauthorize(result)
                Event.Fail.ERROR.CODE_458.code -> feature.fail(
                    Event.Fail(
                        Event.Fail.ERROR.CODE_458
                    )
                )
                Event.Fail.ERROR.CODE_459.code -> feature.fail(
                    Event.Fail(
                        Event.Fail.ERROR.CODE_459
                    )
                )
                // Fail and log.
                else -> {
                    feature.fail(result)
                    // Only this fallback branch records the error with the logger.
                    ServiceRegistry.resolve(ILogger::class.java).recordError("retryFail", statusCode, exception.localizedMessage)
                }
            }
        }
    }

    override fun createRequest(headers: HashMap<String, String>?): ApiService {
        // putAll mutates the shared map, so a caller header can replace a default such as
        // WEBROOT-SDK-VER for all later requests.
        headers?.let { this.headers.putAll(it) }
        return ApiServiceImpl.Builder().apply {
            // The label is needed because inside apply, this refers to the Builder.
            setEnvironment(this@RequestBuilder.environment)
            setDefaultHeaders(this@RequestBuilder.headers)
        }.build()
    }
}
