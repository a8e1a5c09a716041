package com.obdator.sdk.event

/**
 * [Event.Success] of starting or stopping active detection.
 */
@Suppress("unused")
class ActiveProtectionSuccess : Event.Success()
