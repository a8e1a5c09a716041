/*
 * Forwards progress, success and failure to an optional wrapped event, and does nothing while that
 * event is null.
 */
package com.obdator.sdk.internal.event

open class EventListener<T, U, V>(
    override var listenerId: Long = 0,
    override var isSoftListener: Boolean = false
) : IEventListener<T, U, V> {

    var event: IBaseEvent<T, U, V>? = null

    constructor (
        event: IBaseEvent<T, U, V>,
        listenerId: Long = 0,
        isSoftListener: Boolean = event.isSoftEvent()
    ) : this(listenerId, isSoftListener) {
        this.event = event
    }

    override fun onProgress(progress: T) {
        event?.onProgress(progress)
    }

    override fun onSuccess(success: U) {
        event?.onSuccess(success)
    }

    override fun onFail(fail: V) {
        event?.onFail(fail)
    }
}
