package com.obdator.sdk.internal.active

import android.util.Log

import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.internal.active.workflow.ActiveWorkflow
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.injection.ServiceRegistry

import kotlinx.coroutines.launch

/**
 * Entry points into the active protection workflow.
 */
internal interface ActiveProtection {
    companion object ActiveProtectionHelper {
        /**
         * This method will determine if Active Detection is working.
         */
        fun isWorkflowAvailable() =
            try {
                // Any failure, whether resolving the workflow or asking if it runs, counts as
                // unavailable rather than propagating.
                ServiceRegistry.resolve(ActiveWorkflow::class.java).isRunning()
            } catch (e: Exception) {
                Log.d("Injection", "Cannot access Active Detection Workflow")
                false
            }

        /**
         * This method will report an ActiveProtectionEvent to the active workflow on a background scope.
         * @param activeProtectionEvent the event to report
         * @see [ActiveProtectionEvent]
         */
        fun reportActiveEvent(activeProtectionEvent: ActiveProtectionEvent?) {
            // Fire-and-forget: each call makes a fresh scope, so this returns before the workflow
            // sees the event; a null event is passed on unchanged.
            BackgroundExecutor
                .createScope()
                .launch {
                    ServiceRegistry
                        .resolve(ActiveWorkflow::class.java)
                        .stop(activeProtectionEvent)
                }
        }
    }
}
