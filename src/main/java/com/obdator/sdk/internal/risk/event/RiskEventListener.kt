/*
 * Routes Risk event registration and dispatch through one private EventDispatcher typed to the
 * risk progress, success and failure events. Every RiskEventHandler call is forwarded unchanged to
 * that single instance, so registration and dispatch share the same dispatcher state.
 */
package com.obdator.sdk.internal.risk.event

import com.obdator.sdk.event.RiskScoreFailure
import com.obdator.sdk.event.RiskScoreProgress
import com.obdator.sdk.event.RiskScoreSuccess
import com.obdator.sdk.internal.event.EventDispatcher
import com.obdator.sdk.internal.event.EventListener
import com.obdator.sdk.internal.event.IBaseEvent

/**
 * Class that handles the listening and dispatching of Risk events.
 */
internal class RiskEventListener :
    EventListener<RiskScoreProgress, RiskScoreSuccess, RiskScoreFailure>(), RiskEventHandler {

    private val dispatcher = Dispatcher()

    /**
     * Returns whatever Long the dispatcher assigns to the added event.
     */
    override fun addEvent(event: IBaseEvent<RiskScoreProgress, RiskScoreSuccess, RiskScoreFailure>): Long =
        dispatcher.addEvent(event)

    override fun dispatchSuccess(success: RiskScoreSuccess) { dispatcher.dispatchSuccess(success) }

    override fun dispatchFail(fail: RiskScoreFailure) { dispatcher.dispatchFail(fail) }

    private class Dispatcher :
        EventDispatcher<RiskScoreProgress, RiskScoreSuccess, RiskScoreFailure>()
}
