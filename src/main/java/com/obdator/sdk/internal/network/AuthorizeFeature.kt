/*
 * Obtains an access token by sending an AuthRequest through NetworkApi, built from the stored
 * system configuration and the given API key. The reply arrives asynchronously. A non-null
 * response becomes dataOut as an AuthorizationResult, its token and the API key are saved into a
 * freshly fetched configuration, and the feature completes. A null response fails with CODE_400,
 * and API errors go to RequestBuilder.handleError. Both dependencies come lazily from
 * ServiceRegistry.
 */
package com.obdator.sdk.internal.network

import android.os.Build
import com.obdator.sdk.axis.model.AuthRequest
import com.obdator.sdk.axis.model.AuthResponse
import com.obdator.http.client.ApiCallback
import com.obdator.http.client.ApiException
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.SystemInfoStore

class AuthorizeFeature(private val apiKey: String) : Feature2<Any, AuthorizationResult>("Authorize",
    AuthorizationResult::class
) {

    private val configurationStore: Lazy<SystemInfoStore> = ServiceRegistry.resolveLazy(SystemInfoStore::class.java)
    private val apiClient: Lazy<NetworkApi> = ServiceRegistry.resolveLazy(NetworkApi::class.java)

    override fun onStart(dataIn: Any) {

        val database = getConfigurationStore().fetch()

        val requestModel = AuthRequest()
        // The system GUID fills both deviceId and guid.
        requestModel.deviceId = database.systemGUID
        requestModel.guid = database.systemGUID
        requestModel.mid1 = database.skyMd1
        requestModel.mid2 = database.skyMd2
        requestModel.mid3 = database.skyMd3
        requestModel.keycode = "YOUR_KEYCODE"
        requestModel.apiKey = apiKey
        requestModel.os(Build.VERSION.SDK_INT.toString())

        // Submit the request.
        apiClient.value.createRequest(null).authenticate(requestModel, "", object : ApiCallback<AuthResponse> {
            override fun onSuccess(result: AuthResponse?, code: Int, responseHeaders: MutableMap<String, MutableList<String>>) {
                if (result != null) {

                    // Copy the token value.
                    val accessToken = result.token
                    dataOut = AuthorizationResult(accessToken)

                    // Store the token and the API key used for the request.
                    val requestApiKey = requestModel.apiKey
                    // Fetched again rather than reusing database, so the persisted snapshot starts
                    // from the store's contents at reply time and only token and apiKey are
                    // changed here.
                    val latestDatabase = getConfigurationStore().fetch()
                    latestDatabase.token = accessToken
                    latestDatabase.apiKey = requestApiKey
                    // These values are set again from the stored configuration before persisting.
                    latestDatabase.pathActiveProtection = latestDatabase.pathActiveProtection
                    latestDatabase.deepLinkSchema = latestDatabase.deepLinkSchema
                    latestDatabase.deepLinkHost = latestDatabase.deepLinkHost

                    getConfigurationStore().persist(latestDatabase)

                    // Complete the feature with the submitted data.
                    complete()

                } else {
                    log.error { "${this.javaClass.simpleName} OnSuccess, no result available" }
                    // A successful call with no body is reported as CODE_400 with that code's
                    // description.
                    val error = com.obdator.sdk.event.Event.Fail.ERROR.CODE_400
                    fail(InitializationFail(error, error.description))
                }
            }

            override fun onError(e: ApiException, i: Int, map: MutableMap<String, MutableList<String>>?) {
                // The operation name, this feature, the exception and the status code are handed
                // to the shared handler.
                RequestBuilder.handleError("getAuthorizationAsync", this@AuthorizeFeature, e, i)
            }
        })
    }

    /**
     * Every read goes through the same lazily resolved store instance.
     */
    internal fun getConfigurationStore(): SystemInfoStore {
        return configurationStore.value
    }

    companion object
}
