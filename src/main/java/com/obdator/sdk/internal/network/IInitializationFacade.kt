/*
 * Combines sync control, component and request facades with background-process control,
 * authorization, result callbacks and the registration of initialization events.
 * authorizeCoroutine resolves InitializationHandler and the configured apiKey from
 * ServiceRegistry. It then hands the handler an event that reports back to the facade. Both types
 * must already be registered, or resolve throws DefinitionNotFoundException.
 */
package com.obdator.sdk.internal.network

import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.internal.cache.SyncControl
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.reqs.IReqsFacade

internal interface IInitializationFacade : SyncControl, IComponent, IReqsFacade {
    fun cancelBackgroundProcess()
    fun enqueueBackgroundProcess()

    fun authorize()

    fun onInitializationSuccess(completeEvent: InitializationSuccess)
    fun onInitializationFail(failEvent: InitializationFail)

    fun addInitializationEvent(initializationEvent: InitializationEvent): Long
    fun removeInitializationEvent(keycodeStatusId: Long)

    class Launchers {
        suspend fun authorizeCoroutine(facade: IInitializationFacade) {
            val handler = ServiceRegistry.resolve(InitializationHandler::class.java)
            val apiKey = ServiceRegistry.resolve(IWebrootConfig::class.java).apiKey
            // Routes the handler's result back into the given facade's own success and fail
            // callbacks.
            val event = object : InitializationEvent() {
                override fun onSuccess(result: InitializationSuccess) = facade.onInitializationSuccess(result)
                override fun onFail(result: InitializationFail) = facade.onInitializationFail(result)
            }
            handler.handleInitializationFor(apiKey, event)
        }
    }
}
