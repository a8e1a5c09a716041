/*
 * Success result listing the Detection items that still need remediation, empty by default.
 */
package com.obdator.sdk.event

import com.obdator.sdk.data.Detection

@Suppress("unused")
class ProtectionAlert(var requiresRemediation: List<Detection> = mutableListOf()) : Event.Success()
