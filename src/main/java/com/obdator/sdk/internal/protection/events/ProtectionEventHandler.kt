/*
 * Contract for protection event listeners. Registering returns a numeric id for later use with
 * removeListener, and the dispatch methods deliver alert, failure or progress events to registered
 * listeners.
 */
package com.obdator.sdk.internal.protection.events

import com.obdator.sdk.event.ProtectionAlert
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.event.ProtectionProgress
import com.obdator.sdk.internal.event.IBaseEvent

internal interface ProtectionEventHandler {
    fun registerEvent(listener: IBaseEvent<ProtectionProgress, ProtectionAlert, ProtectionFail>): Long
    fun clearListeners()
    fun removeListener(listenerId : Long)
    fun dispatchSuccess(alert: ProtectionAlert)
    fun dispatchFail(fail: ProtectionFail)
    fun dispatchProgress(progress: ProtectionProgress)
}
