package com.obdator.sdk.internal.active

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.determination.ProtectionWorkflow
import com.obdator.sdk.internal.network.DeterminationScanner
import kotlinx.coroutines.launch

// Starts a full active scan when a package is added or removed.
class PackageChangeReceiver : BroadcastReceiver(), ActiveReceiverProvider {

    // Set once a package change has been received.
    private var packageChanged = false

    /**
     * The instance registers itself, so the filters below and onReceive share the packageChanged
     * state.
     */
    override fun getReceiver(): BroadcastReceiver {
        return this
    }

    /**
     * A null intent has a null action, so it matches neither branch and is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_PACKAGE_ADDED
            || intent?.action == Intent.ACTION_PACKAGE_REMOVED
        ) {
            // Each broadcast gets its own scope, so onReceive returns without waiting for the
            // workflow.
            val scope = BackgroundExecutor.createScope()
            scope.launch {
                val process = ProtectionWorkflow(
                    context,
                    deepLinkEnabled = true
                )

                // Every package change triggers a FULL scan, not a scan limited to the changed
                // package.
                process.remediate(ScanOptions.ScanMode.FULL, DeterminationScanner.ScanAction.ACTIVE)
            }
            // This is set as soon as the scan is launched, before it has finished or even started.
            packageChanged = true
        }
    }

    /**
     * The one filter matches ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED broadcasts carrying a
     * package data URI.
     */
    override fun getIntentFilters(): List<IntentFilter> {
        val filters = mutableListOf<IntentFilter>()

        val packageFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        packageFilter.addDataScheme("package") // package broadcasts carry a "package:" data URI

        filters.add(packageFilter)
        return filters
    }
}
