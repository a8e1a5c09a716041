package com.obdator.sdk.internal.event

/**
 * Superclass of every public event of the SDK.
 */
abstract class BaseEvent<P, S, F>(private val isSoftEvent: Boolean = true) : IBaseEvent<P, S, F> {

    override fun isSoftEvent(): Boolean = isSoftEvent
}
