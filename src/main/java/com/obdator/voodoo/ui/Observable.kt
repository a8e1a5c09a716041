/*
 * Holds a value and passes each change to listeners grouped by caller, giving each listener the
 * old and new values before the stored value changes; with preventSetEqualValue, setting a value
 * equal to the current one does nothing.
 */
package com.obdator.voodoo.ui

import com.obdator.voodoo.platform.Atomic

open class Observable<T>(
    private var underlying: T,
    private val preventSetEqualValue: Boolean = false,
) : Atomic<T>(underlying) {

    /**
     * The key is the caller's hash code, so callers with equal hash codes share one list and one
     * unSubscribe.
     */
    private val listener: MutableMap<Int, MutableList<(T, T) -> Unit>> = mutableMapOf()

    private fun setUnderlying(value: T) {
        for (l in listener.values.flatten()) {
            l.invoke(underlying, value)
        }
        underlying = value
    }

    fun subscribe(caller: Any, onChange: (T, T) -> Unit) {
        if (listener[caller.hashCode()] == null) listener[caller.hashCode()] = mutableListOf<(T, T) -> Unit>()
        listener[caller.hashCode()]?.add(onChange)
    }

    fun unSubscribe(caller: Any) = listener[caller.hashCode()]?.clear()

    override fun set(value: T) {
        if (preventSetEqualValue && underlying == value) return
        super.set(value)
        setUnderlying(value)
    }
}
