package com.obdator.sdk.internal.cache.feature

import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.cache.data.CacheScanResult
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.IDetectionStorage

/**
 * Loads the stored detections, along with the ignored and quarantined ones, into a
 * [CacheScanResult] and passes them along to the [CacheDetermination] feature.
 */
internal class CacheScan : Feature2<Any, CacheScanResult>("Cache Scan", CacheScanResult::class) {
    private val detectionStorage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)

    /**
     * dataIn is ignored, so any input starts the scan.
     */
    override fun onStart(dataIn: Any) {
        // Three separate fetches keep the mitigation groups in their own lists.
        dataOut.detections = detectionStorage.fetchDetections()
        dataOut.ignoredDetections = detectionStorage.fetchDetections(IMitigation.MITIGATION.IGNORED)
        dataOut.quarantinedDetections = detectionStorage.fetchDetections(IMitigation.MITIGATION.QUARANTINED)
        // The fetches are synchronous, so the result is complete before being passed on.
        complete()
    }
}
