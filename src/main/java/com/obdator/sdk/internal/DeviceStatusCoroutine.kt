/*
 * Reports whether the device is rooted by running RootDetector on the facade's app context and
 * passing the Boolean to the event's onSuccess; execute never calls a failure callback.
 */
package com.obdator.sdk.internal

import com.obdator.sdk.event.DeviceStatusEvent
import com.obdator.sdk.event.DeviceStatusSuccess
import com.obdator.sdk.internal.risk.device.RootDetector

internal class DeviceStatusCoroutine(private val sdk: SdkFacade, private val event: DeviceStatusEvent) {

    fun execute() {
        val isRooted = RootDetector(sdk.appContext).isRooted()
        event.onSuccess(DeviceStatusSuccess(isDeviceRooted = isRooted))
    }
}
