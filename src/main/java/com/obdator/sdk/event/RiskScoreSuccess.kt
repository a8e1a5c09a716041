package com.obdator.sdk.event

import com.obdator.sdk.data.RiskScore

/**
 * [Event.Success] containing a [RiskScore].
 * [RiskScoreSuccess.riskScore] contains the current risk score.
 */
@Suppress("unused")
class RiskScoreSuccess(val riskScore: RiskScore) : Event.Success()
