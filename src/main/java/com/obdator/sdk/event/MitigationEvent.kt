package com.obdator.sdk.event

/**
 * Mitigation event of type [MitigationEvent]
 * Override methods to implement callbacks
 */
open class MitigationEvent(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<Event.Progress, MitigationResult, Event.Fail>(isSoftEvent) {
    /**
     * Empty by default, so unhandled mitigation results and failures are ignored.
     */
    override fun onFail(result: Event.Fail) {
    }

    override fun onProgress(result: Event.Progress) {
    }

    override fun onSuccess(result: MitigationResult) {
    }
}
