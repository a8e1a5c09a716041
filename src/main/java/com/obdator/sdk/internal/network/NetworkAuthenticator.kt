/*
 * Runs SDK initialization as a FeatureWorkflow that performs a connectivity step and then
 * authorization, and reports the result to an InitializationEvent. handleInitialization reads the
 * API key from SystemInfoStore and fails at once with CODE_401 when the key is blank. Otherwise
 * handleInitializationFor resets TimeSource2, stores the callback, chains ConnectivityFeature to
 * AuthorizeFeature, and starts the workflow. Both result lambdas read the stored callback when
 * they fire, so a later call redirects the results of an earlier workflow.
 */
package com.obdator.sdk.internal.network

import android.content.Context
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.SystemInfoStore

class NetworkAuthenticator(private val context: Context): InitializationHandler {
    private val backgroundManager: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val configurationStore: Lazy<SystemInfoStore> = ServiceRegistry.resolveLazy(SystemInfoStore::class.java)

    // Client callback.
    var initializationEvent: InitializationEvent? = null

    private lateinit var workflow: FeatureWorkflow

    private fun getBackgroundManager(): TimeSource2 {
        return backgroundManager.value
    }

    /**
     * Retrieve stored configuration (if available) and initiate a retrieval of the initialization data
     * needed e.g. token.
     */
    override suspend fun handleInitialization(callback: InitializationEvent) {
        // Acquire the API key from configuration.
        val apiKey = configurationStore.value.fetch().apiKey
        // isNotBlank also rejects whitespace, so a key of "  " takes the CODE_401 path.
        if (apiKey.isNotBlank()){
            handleInitializationFor(apiKey, callback)
        } else {
            // Notify failure.
            val error = Event.Fail.ERROR.CODE_401
            callback.onFail(InitializationFail(error, error.description))
        }
    }

    override suspend fun handleInitializationFor(apiKey: String, event: InitializationEvent) {

        // Reset the timer system.
        getBackgroundManager().reset()

        // Store the callbacks.
        this.initializationEvent = event

        // Create the workflow.
        val builder = FeatureWorkflow.Builder()
        val connectionFeature = ConnectivityFeature(
            context = context,
            connection = ConnectivityFeature.ConnectionType.ALL
        )
        val authFeature = AuthorizeFeature(apiKey = apiKey)
        // Authorization starts only on the connectivity step's COMPLETE transition.
        builder.addTransition(connectionFeature, Feature2.Transition.COMPLETE, authFeature)


        workflow =  builder.build(
            callback = { _, _, success ->
                if (success) {
                    // Authentication was successful.
                    initializationEvent?.onSuccess(InitializationSuccess())
                }
            },
            failCallback = { _, e ->
                // Authentication has failed.
                initializationEvent?.onFail(InitializationFail(e.code, e.getDescription()))
            }
        )

        // Called last, once initializationEvent is set, since the lambdas read it when they fire.
        workflow.start()
    }

}
