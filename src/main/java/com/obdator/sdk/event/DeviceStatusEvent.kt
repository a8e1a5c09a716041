package com.obdator.sdk.event

/**
 * Device Status event of type [DeviceStatusEvent]
 * Override methods to implement callbacks
 */
open class DeviceStatusEvent(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<DeviceStatusProgress, DeviceStatusSuccess, DeviceStatusFail>(isSoftEvent) {
    /**
     * Every callback is empty, so results are dropped unless a subclass overrides them.
     */
    override fun onFail(result: DeviceStatusFail) {
    }

    override fun onProgress(result: DeviceStatusProgress) {
    }

    override fun onSuccess(result: DeviceStatusSuccess) {
    }
}
