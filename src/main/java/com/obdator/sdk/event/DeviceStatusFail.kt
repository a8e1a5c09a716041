package com.obdator.sdk.event

/**
 * [Event.Fail] of the device status check.
 */
@Suppress("unused")
class DeviceStatusFail : Event.Fail()
