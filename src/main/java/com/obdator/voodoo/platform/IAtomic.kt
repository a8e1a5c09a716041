package com.obdator.voodoo.platform

/**
 * A value read and written atomically.
 */
interface IAtomic<T> {
    fun get(): T
    fun set(value: T)
}
