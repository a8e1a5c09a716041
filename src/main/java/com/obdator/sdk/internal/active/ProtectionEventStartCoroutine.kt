/*
 * Wraps one event as a suspendable call that looks up the registered ActiveWorkflow and starts it
 * with that event.
 */
package com.obdator.sdk.internal.active

import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.internal.active.workflow.ActiveWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry

internal class ProtectionEventStartCoroutine(private val event: ActiveProtectionEvent) {
    suspend operator fun invoke() {
        ServiceRegistry
            .resolve(ActiveWorkflow::class.java)
            .start(event)
    }
}
