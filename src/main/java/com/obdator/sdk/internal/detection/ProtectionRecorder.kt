/*
 * Records protection events with the registered ProtectionEventHandler and starts remediation
 * scans through the registered ActiveProtectionRemediator. triggerScan records the event first if
 * one is given, then launches remediation on a new background scope, so it returns without waiting
 * for the scan. The companion repeats these calls as static entry points, and ScanCoroutine wraps
 * the remediator's execute as a suspend function object.
 */
package com.obdator.sdk.internal.detection

import com.obdator.sdk.event.ProtectionEvent
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.determination.ActiveProtectionRemediator
import com.obdator.sdk.internal.protection.events.ProtectionEventHandler
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.DeterminationScanner
import com.obdator.sdk.internal.network.NetworkComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal interface ProtectionRecorder : NetworkComponent {

    /**
     * Returns the value produced by registerEvent, and the handler is resolved again on every
     * call.
     */
    fun onProtection(protectionEvent: ProtectionEvent): Long {
        return ServiceRegistry.resolve<ProtectionEventHandler>().registerEvent(protectionEvent)
    }

    fun triggerScan(event: ProtectionEvent?, quick: Boolean) {
        if (event != null) {
            onProtection(event)
        }

        // A fresh scope is created on each call and the launched job is not kept, so callers
        // cannot await or cancel it.
        BackgroundExecutor.createScope().launch {
            ServiceRegistry.resolve<ActiveProtectionRemediator>()
                .remediate(
                    scanMode = if (quick) ScanOptions.ScanMode.QUICK else ScanOptions.ScanMode.FULL,
                    action = DeterminationScanner.ScanAction.MANUAL
                )
        }
    }

    private suspend fun scanCoroutine() {
        ServiceRegistry.resolve<ActiveProtectionRemediator>().execute()
    }

    /**
     * Entry points used by the public API; they hand on to the members above.
     */
    companion object ProtectionRecorderHelpers {
        fun recordProtection(protectionEvent: ProtectionEvent): Long {
            return ServiceRegistry.resolve<ProtectionEventHandler>().registerEvent(protectionEvent)
        }

        fun triggerScan(recorder: ProtectionRecorder, event: ProtectionEvent?, quick: Boolean) {
            recorder.triggerScan(event, quick)
        }

        class ScanCoroutine : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                ServiceRegistry.resolve<ActiveProtectionRemediator>().execute()
            }
        }
    }

}
