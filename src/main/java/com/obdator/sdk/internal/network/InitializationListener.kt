/*
 * Specializes the generic listener and dispatcher to initialization: progress is Event.Progress,
 * success is InitializationSuccess, and failure is InitializationFail. The secondary constructor
 * takes the soft flag from the event, and the listener id stays 0.
 */
package com.obdator.sdk.internal.network

import com.obdator.sdk.event.Event
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.internal.event.EventDispatcher
import com.obdator.sdk.internal.event.EventListener

class InitializationListener(initializationEvent: InitializationEvent) : EventListener<Event.Progress, InitializationSuccess, InitializationFail>(
    initializationEvent
) {
    class InitializationDispatcher: EventDispatcher<Event.Progress, InitializationSuccess, InitializationFail>()
}
