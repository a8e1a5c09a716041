/*
 * Handles the outcome of active protection: success clears ServiceRegistry, and failure wraps the
 * error's code in an Event.Fail for the event field.
 */
package com.obdator.sdk.internal

import com.obdator.sdk.event.ActiveProtectionError
import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.event.ActiveProtectionSuccess
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.injection.ServiceRegistry

class ActiveProtectionCallback: ActiveProtectionEvent() {

    private val event: Event? = null

    override fun onSuccess(result: ActiveProtectionSuccess) {
        // Registrations are cleared before the success is passed on, so later resolves start from
        // an empty registry.
        ServiceRegistry.clear()
        event?.onSuccess(Event.Success())
    }

    override fun onFail(result: ActiveProtectionError) {
        event?.onFail(Event.Fail(result.code))
    }
}
