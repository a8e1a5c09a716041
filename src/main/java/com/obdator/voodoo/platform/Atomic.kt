/*
 * Holds one value in an AtomicReference behind IAtomic. Subclasses can reach the reference
 * directly.
 */
package com.obdator.voodoo.platform

import java.util.concurrent.atomic.AtomicReference

open class Atomic<T>(value: T) : IAtomic<T> {
    protected val atomic = AtomicReference(value)

    override fun get(): T {
        return atomic.get()
    }

    override fun set(value: T) {
        atomic.set(value)
    }

}
