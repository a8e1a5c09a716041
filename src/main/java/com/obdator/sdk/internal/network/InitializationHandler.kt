/*
 * Declares suspending handlers for an InitializationEvent, either in general or for a given
 * package name.
 */
package com.obdator.sdk.internal.network

import com.obdator.sdk.event.InitializationEvent

internal interface InitializationHandler {

    suspend fun handleInitialization(event        : InitializationEvent)
    suspend fun handleInitializationFor(packageName : String, event        : InitializationEvent)

}
