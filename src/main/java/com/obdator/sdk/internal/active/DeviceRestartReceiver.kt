/*
 * Handles the boot-completed broadcast by initializing the SDK against the application context and
 * then asking Webroot to start Active Detection, with the outcome reported through a callback
 * under one fixed log tag. Any other action is only logged.
 */
package com.obdator.sdk.internal.active

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.obdator.sdk.Webroot
import com.obdator.sdk.event.ActiveProtectionError
import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.event.ActiveProtectionSuccess

/**
 * Restarts Active Detection once the device has finished booting.
 */
class DeviceRestartReceiver : BroadcastReceiver(), ActiveInitializer {

    companion object {
        /**
         * Shared by the info and error logs, so all messages about a restart can be filtered
         * together in logcat.
         */
        private val WEBROOT_TAG = "WEBROOT RESTART"

        internal fun logRestart(msg: String) {
            Log.i(WEBROOT_TAG, msg)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            logRestart("Received ACTION_BOOT_COMPLETED Intent")

            // Ensure the SDK is initialized in this new context.
            initializeWebroot(context.applicationContext)

            // Now that the SDK is initialized, ensure that Active Detection is started.
            logRestart("SDK ensuring Active Detection restarted")
            // Runs only after initializeWebroot returns; the anonymous callback only logs, so this
            // receiver does not retry a failed restart.
            Webroot.startActiveDetection(object : ActiveProtectionEvent() {
                override fun onSuccess(result: ActiveProtectionSuccess) {
                    logRestart("Active Detection restart Success")
                }

                override fun onFail(result: ActiveProtectionError) {
                    Log.e(WEBROOT_TAG, "Active Detection restart Fail: ${result.getDescription()}")
                }
            }, null, true)

        } else {
            logRestart("SDK received unexpected action: ${intent.action}")
        }
    }
}
