/*
 * Declares start and stop operations for reqs, each returning a Boolean outcome.
 */
package com.obdator.sdk.internal.reqs

internal interface IReqsFacade {

    fun startReqs(): Boolean

    fun stopReqs(): Boolean
}
