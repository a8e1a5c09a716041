package com.obdator.sdk.internal.determination

import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.network.DeterminationScanner

/**
 * Runs the protection scan: remediate starts one, resolve stops the running one.
 */
internal interface ActiveProtectionRemediator {

    fun remediate(scanMode: ScanOptions.ScanMode, action: DeterminationScanner.ScanAction): Unit?

    fun resolve(): Unit?

    /**
     * Stops the running scan.
     */
    fun execute() {
        resolve()
    }
}
