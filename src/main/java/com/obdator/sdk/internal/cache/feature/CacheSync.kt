/*
 * Passes the SAFE and DANGER lists from input to output, then writes each detection in both lists
 * to detection storage on a background coroutine. Since onStart returns before that coroutine
 * runs, the feature completes from persistDetections once the writes are done.
 */
package com.obdator.sdk.internal.cache.feature

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.cache.data.CacheSyncData
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.IDetectionStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <p>Saves all of the detections that were returned as SAFE &amp; DANGER.</p>
 */
internal class CacheSync : Feature2<CacheSyncData, CacheSyncData>("Cache Sync", CacheSyncData::class) {
    private val detectionStorage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)

    override fun onStart(dataIn: CacheSyncData) {
        // Pass the safe and danger detections along the data flow
        dataOut.safeDetections = dataIn.safeDetections
        // The output holds the same list instances as the input, not copies.
        dataOut.dangerDetections = dataIn.dangerDetections
        BackgroundExecutor.createScope().launch {
            // Safe detections are written before danger ones.
            persistDetections(ArrayList<Detection>().apply {
                addAll(dataIn.safeDetections)
                addAll(dataIn.dangerDetections)
            })
        }
    }

    @VisibleForTesting
    suspend fun persistDetections(detections: List<Detection>) {
        withContext(BackgroundExecutor.createScope().coroutineContext) {
            detections.forEach {
                detectionStorage.persistDetection(it)
            }
        }

        // Completion comes only after every persistDetection call has returned.
        complete()
    }
}
