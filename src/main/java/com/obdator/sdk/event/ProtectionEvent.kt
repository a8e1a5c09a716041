package com.obdator.sdk.event

/**
 * Protection event of type [ProtectionEvent]
 * Override methods to implement callbacks
 */
open class ProtectionEvent(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<ProtectionProgress, ProtectionAlert, ProtectionFail>(isSoftEvent) {

    /**
     * Empty by default; override to receive protection failures, progress and alerts.
     */
    override fun onFail(result: ProtectionFail) {
    }

    override fun onProgress(result: ProtectionProgress) {
    }

    override fun onSuccess(result: ProtectionAlert) {
    }
}
