package com.obdator.sdk.internal.risk.event

import com.obdator.sdk.event.RiskScoreFailure
import com.obdator.sdk.event.RiskScoreProgress
import com.obdator.sdk.event.RiskScoreSuccess
import com.obdator.sdk.internal.event.IBaseEvent

/**
 * Interface that defines an event handler for Risk.
 */
internal interface RiskEventHandler {

    /**
     * Method to add an event to the event listener.
     *
     * @param event any event to add
     */
    fun addEvent(event: IBaseEvent<RiskScoreProgress, RiskScoreSuccess, RiskScoreFailure>): Long

    /**
     * Method to dispatch a [RiskScoreSuccess] event to all event listeners.
     *
     * @param success the [RiskScoreSuccess] to dispatch
     */
    fun dispatchSuccess(success: RiskScoreSuccess)

    /**
     * Method to dispatch a [RiskScoreFailure] event to all event listeners.
     *
     * @param fail the [RiskScoreFailure] to dispatch
     */
    fun dispatchFail(fail: RiskScoreFailure)
}
