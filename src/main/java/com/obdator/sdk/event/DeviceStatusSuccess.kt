package com.obdator.sdk.event

/**
 * [Event.Success] of the device status check.
 * [DeviceStatusSuccess.isDeviceRooted] tells whether the device is rooted.
 */
@Suppress("unused")
class DeviceStatusSuccess(val isDeviceRooted: Boolean) : Event.Success()
