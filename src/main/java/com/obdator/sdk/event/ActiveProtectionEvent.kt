package com.obdator.sdk.event

/**
 * Active Protection event of type [ActiveProtectionEvent]
 * Override methods to implement callbacks
 */
open class ActiveProtectionEvent(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<Event.Progress, ActiveProtectionSuccess, ActiveProtectionError>(isSoftEvent) {
    /**
     * Callbacks are empty by default, so a subclass overrides only the results it needs.
     */
    override fun onFail(result: ActiveProtectionError) {
    }

    override fun onProgress(result: Event.Progress) {
    }

    override fun onSuccess(result: ActiveProtectionSuccess) {
    }
}
