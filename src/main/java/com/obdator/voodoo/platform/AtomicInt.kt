package com.obdator.voodoo.platform

import java.util.concurrent.atomic.AtomicInteger

/**
 * An Int read, written and incremented atomically.
 */
class AtomicInt(value: Int) {
    private val atomic = AtomicInteger(value)

    fun get(): Int = atomic.get()

    fun set(value: Int) {
        atomic.set(value)
    }

    /**
     * Adds one and returns the new value.
     */
    fun inc(): Int = atomic.incrementAndGet()
}
