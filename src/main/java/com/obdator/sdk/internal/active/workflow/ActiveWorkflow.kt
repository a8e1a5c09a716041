/*
 * Contract for starting, stopping and restarting active protection with an optional result
 * listener, plus a running check.
 */
package com.obdator.sdk.internal.active.workflow

import com.obdator.sdk.event.ActiveProtectionEvent

internal interface ActiveWorkflow {

    fun start(event: ActiveProtectionEvent?): Any?

    fun stop(event: ActiveProtectionEvent?): Any?

    fun restart(event: ActiveProtectionEvent?): Any?

    fun isRunning(): Boolean

}
