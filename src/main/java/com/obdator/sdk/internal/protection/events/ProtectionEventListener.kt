/*
 * Forwards every registration, removal and dispatch for protection events to one private
 * dispatcher, so a single instance serves as both ProtectionEventReceiver and
 * ProtectionEventHandler. Ids from registerEvent come from the dispatcher and are the keys
 * removeListener expects. clearListeners drops all registrations at once.
 */
package com.obdator.sdk.internal.protection.events

import com.obdator.sdk.event.ProtectionAlert
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.event.ProtectionProgress
import com.obdator.sdk.internal.event.EventDispatcher
import com.obdator.sdk.internal.event.EventListener
import com.obdator.sdk.internal.event.IBaseEvent

internal class ProtectionEventListener : EventListener<ProtectionProgress, ProtectionAlert, ProtectionFail>(),
    ProtectionEventReceiver, ProtectionEventHandler {

    private val dispatcher = ProtectionEventDispatcher()

    override fun registerEvent(event: IBaseEvent<ProtectionProgress, ProtectionAlert, ProtectionFail>): Long {
        return dispatcher.addEvent(event)
    }

    override fun dispatchProgress(progress : ProtectionProgress) {
        dispatcher.dispatchProgress(progress)
    }

    override fun dispatchSuccess(alert: ProtectionAlert) {
        dispatcher.dispatchSuccess(alert)
    }

    override fun dispatchFail(fail: ProtectionFail) {
        dispatcher.dispatchFail(fail)
    }

    override fun removeListener(id : Long) {
        dispatcher.removeListener(id)
    }

    override fun clearListeners() {
        dispatcher.removeListenerAll()
    }

    /**
     * This private subclass only fixes the dispatcher's type arguments to the protection event
     * types.
     */
    private class ProtectionEventDispatcher : EventDispatcher<ProtectionProgress, ProtectionAlert, ProtectionFail>()
}
