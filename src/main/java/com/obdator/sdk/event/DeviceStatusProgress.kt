package com.obdator.sdk.event

/**
 * [Event.Progress] of the device status check.
 */
@Suppress("unused")
class DeviceStatusProgress : Event.Progress()
