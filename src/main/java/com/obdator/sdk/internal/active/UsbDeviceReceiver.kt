/*
 * Reacts to USB attach and detach broadcasts by launching background work. On attach, a FileFinder
 * built with "apk" searches a path made from the device name; on detach,
 * ProtectionWorkflow.resolve runs without deep links. getReceiver returns this same instance, and
 * getIntentFilters supplies the two filters to register it with. Each broadcast gets a new scope
 * from BackgroundExecutor.
 */
package com.obdator.sdk.internal.active

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.FileFinder
import com.obdator.sdk.internal.determination.ProtectionWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger
import java.io.File
import kotlinx.coroutines.launch

class UsbDeviceReceiver : BroadcastReceiver(), ActiveReceiverProvider {
    private val logger: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)

    // Tracks whether a USB device is currently attached.
    private var attached = false

    override fun getReceiver(): BroadcastReceiver {
        return this
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A missing extra or one that is not a UsbDevice gives an empty deviceName, so the attach
        // branch then searches File("").
        val deviceName = intent?.extras?.get(UsbManager.EXTRA_DEVICE).let { if (it is UsbDevice) it.deviceName else "" }
        val action = intent?.action

        when{
            action == UsbManager.ACTION_USB_DEVICE_ATTACHED ->{
                val scope = BackgroundExecutor.createScope()

                scope.launch {
                    val files = listOf(File(deviceName))

                    FileFinder("apk").findFiles(files)
                }

                // Set right after the launch rather than when the search ends, so it follows the
                // broadcasts and not the scan.
                attached = true
            }
            action == UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                val scope = BackgroundExecutor.createScope()
                scope.launch {
                    val process = ProtectionWorkflow(context, deepLinkEnabled = false)
                    process.resolve()
                }
                attached = false
            }else -> {
                logger.value.debug{
                    "Unknown action received: class: ${this::class} - $action"
                }
            }
        }
    }

    override fun getIntentFilters(): List<IntentFilter> {
        val filters = mutableListOf<IntentFilter>()

        filters.add(IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED))
        filters.add(IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED))
        return filters
    }
}
