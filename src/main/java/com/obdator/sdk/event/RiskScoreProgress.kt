package com.obdator.sdk.event

/**
 * [Event.Progress] of the risk score.
 */
@Suppress("unused")
class RiskScoreProgress : Event.Progress()
