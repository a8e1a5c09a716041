package com.obdator.sdk.internal.active.workflow

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.internal.active.ActiveReceiverProvider
import com.obdator.sdk.internal.active.PackageChangeReceiver
import com.obdator.sdk.internal.active.UsbDeviceReceiver
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry

/**
 * Feature2 implementation to handle active protection receivers.
 * If [enabled] is true, ensures the active protection receivers ([UsbDeviceReceiver], and [PackageChangeReceiver] below SDK24 with full scan) are registered.
 * If [enabled] is false, unregisters the broadcast receivers and removes all the providers.
 */
class ActiveDetectionReceivers(private val enabled: Boolean) : Feature2<Any, Any>(TAG, Any::class) {
    companion object {
        const val TAG = "Active Protection Receivers"
        /**
         * The list lives in the companion, so every instance shares it. A disabled instance
         * unregisters receivers that an earlier enabled instance registered.
         */
        private val receivers: MutableList<ActiveReceiverProvider> = mutableListOf()
    }

    val config: IWebrootConfig by ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    override fun onStart(dataIn: Any) {
        if (enabled) {
            // A non-empty list means the receivers are already registered. Setting them up again
            // would add duplicates to the list and register them twice.
            if (receivers.isNotEmpty()) {
                // Enabled is true and we already have receivers, Move along
                complete()
                return
            }
            setupReceivers()
            startActiveProtectionReceivers()
        } else {
            stopActiveProtectionReceivers()
        }
        complete()
    }

    /**
     * Sets all receivers in [receivers] to listen for [ActiveReceiverProvider.intentFilters].
     */
    @VisibleForTesting
    fun startActiveProtectionReceivers(): Boolean {
        // One receiver can be registered once per filter. A single unregisterReceiver call later
        // removes all of its filters.
        receivers.forEach { provider ->
            provider.getIntentFilters().forEach { filter ->
                config.context.registerReceiver(provider.getReceiver(), filter)
            }
        }
        return true
    }

    /**
     * Unregisters all receivers from the app context.
     */
    @VisibleForTesting
    fun stopActiveProtectionReceivers(): Boolean {
        try {
            receivers.forEach { provider ->
                try {
                    // Each unregister has its own try, so one failing receiver, for example one
                    // that was never registered, does not stop the others.
                    config.context.unregisterReceiver(provider.getReceiver())
                } catch (e: Exception) {
                    log.debug { "Receiver could not be unregistered: ${e.message}" }
                }
            }
        } finally {
            // Remove all the receivers so we have a base for the next run
            receivers.clear()
        }
        return true
    }

    /**
     * Add all the providers to [receivers].
     * Currently supports [UsbDeviceReceiver] for all SDKs and [PackageChangeReceiver] for SDKs earlier than SDK24 when full scan is configured
     */
    private fun setupReceivers() {
        receivers.add(UsbDeviceReceiver())
        // PackageChangeReceiver is added only below API 24 (N), and only when full scan is
        // configured.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && config.isFullScan()) {
            receivers.add(PackageChangeReceiver())
        }
    }
}
