package com.obdator.sdk.internal.event

/**
 * Callbacks of an asynchronous call: progress, success and failure.
 */
interface IBaseEvent<T, U, V> {
    fun onProgress(result: T)
    fun onSuccess(result: U)
    fun onFail(result: V)

    /**
     * A soft event is dropped after its first success or failure.
     */
    fun isSoftEvent(): Boolean
}
