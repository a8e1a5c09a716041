package com.obdator.sdk.event

/**
 * Initialization event of type [InitializationEvent]
 * Override methods to implement callbacks
 */
open class InitializationEvent : com.obdator.sdk.internal.event.BaseEvent<Event.Progress, InitializationSuccess, InitializationFail>() {
    /**
     * Callbacks do nothing until overridden. This event always uses the base constructor defaults.
     */
    override fun onFail(result: InitializationFail) {
    }

    override fun onProgress(result: Event.Progress) {
    }

    override fun onSuccess(result: InitializationSuccess) {
    }
}
