/*
 * Contract for starting req collection with optional success and failure callbacks.
 */
package com.obdator.sdk.internal.reqs.processor

import com.obdator.sdk.event.Event

interface ReqCollectionService {
    fun collect(
        onSuccess: ((Event.Success) -> Unit)?,
        onFail: ((Event.Fail) -> Unit)?,
    ): Any?
}
