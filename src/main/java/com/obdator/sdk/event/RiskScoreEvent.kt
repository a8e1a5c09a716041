package com.obdator.sdk.event

/**
 * Risk Score event of type [RiskScoreEvent]
 * Override methods to implement callbacks
 */
open class RiskScoreEvent : com.obdator.sdk.internal.event.BaseEvent<RiskScoreProgress, RiskScoreSuccess, RiskScoreFailure>(true) {
    /**
     * Always a soft event; callbacks stay empty until overridden.
     */
    override fun onFail(result: RiskScoreFailure) {
    }

    override fun onProgress(result: RiskScoreProgress) {
    }

    override fun onSuccess(result: RiskScoreSuccess) {
    }
}
