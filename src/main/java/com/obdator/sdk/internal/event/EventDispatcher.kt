/*
 * Keeps listeners in a concurrent map under random non-negative ids and sends each progress,
 * success or failure to every listener. addEvent wraps the event in an EventListener that copies
 * the event's soft flag. After a success or failure, soft listeners are removed, so each soft
 * listener gets at most one outcome call. Removing entries while looping over the values is
 * allowed because ConcurrentHashMap iterators are weakly consistent.
 */
package com.obdator.sdk.internal.event

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

open class EventDispatcher<T, U, V> {
    private val listeners = ConcurrentHashMap<Long, IEventListener<T, U, V>>()

    fun addEvent(event: IBaseEvent<T, U, V>): Long {
        val eventHandler = EventListener<T, U, V>(event, generateUUID(), event.isSoftEvent())
        listeners[eventHandler.listenerId] = eventHandler
        return eventHandler.listenerId
    }

    fun removeListener(listenerId: Long) {
        listeners.remove(listenerId)
    }

    fun removeListenerAll() {
        listeners.clear()
    }

    fun dispatchProgress(progress: T) {
        listeners.values.forEach { it.onProgress(progress) }
    }

    fun dispatchSuccess(success: U) {
        listeners.values.forEach {
            it.onSuccess(success)
            // Removal runs right after the callback, so the next success or failure skips this
            // listener.
            checkAsSoft(it)
        }
    }

    fun dispatchFail(fail: V) {
        listeners.values.forEach {
            it.onFail(fail)
            checkAsSoft(it)
        }
    }

    private fun checkAsSoft(listener: IEventListener<T, U, V>) {
        if (listener.isSoftListener) {
            listeners.remove(listener.listenerId)
        }
    }

    companion object {
        fun generateUUID(): Long {
            // Non-negative id taken from the most significant bits of a random UUID.
            val uuid = UUID.randomUUID()
            // The mask clears only the sign bit, so bits 0xFFFFFFFFFFFFFFFF become
            // 0x7FFFFFFFFFFFFFFF.
            return uuid.mostSignificantBits and 0x7fffffffffffffffL
        }
    }
}
