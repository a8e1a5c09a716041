package com.obdator.sdk.event

/**
 * [Event.Fail] of the risk score.
 */
@Suppress("unused")
class RiskScoreFailure : Event.Fail()
