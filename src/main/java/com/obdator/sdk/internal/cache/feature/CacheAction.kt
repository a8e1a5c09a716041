/*
 * Defines one operation that starts work and reports through optional success and failure
 * callbacks.
 */
package com.obdator.sdk.internal.cache.feature

import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.feature.FeatureSuccess

interface CacheAction {
    fun execute(
        onSuccess: ((FeatureSuccess) -> Unit)?,
        onFail: ((Event.Fail) -> Unit)?
    ): Any?
}
