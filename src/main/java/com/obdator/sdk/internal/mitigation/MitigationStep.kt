/*
 * Contract for a mitigation phase keyed by package name; each call takes the Event that receives
 * results and returns a Boolean.
 */
package com.obdator.sdk.internal.mitigation

import com.obdator.sdk.event.Event

internal interface MitigationStep {

    suspend fun startMitigation(packageName: String, event: Event): Boolean

    suspend fun resumeMitigation(packageName: String, event: Event): Boolean

    suspend fun restartMitigation(packageName: String, event: Event): Boolean

}
