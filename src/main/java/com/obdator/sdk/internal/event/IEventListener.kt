package com.obdator.sdk.internal.event

/**
 * A registered event, as the [EventDispatcher] keeps it.
 */
interface IEventListener<T, U, V> {
    var listenerId: Long
    var isSoftListener: Boolean

    fun onProgress(progress: T)
    fun onSuccess(success: U)
    fun onFail(fail: V)
}
