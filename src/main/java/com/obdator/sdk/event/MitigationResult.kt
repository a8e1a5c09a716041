package com.obdator.sdk.event

import com.obdator.sdk.data.Detection

/**
 * [Event.Success] of a mitigation containing the resulting [Detection]s
 */
class MitigationResult(var results: List<Detection> = mutableListOf()) : Event.Success()
