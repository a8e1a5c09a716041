/*
 * Persists the determinations from a DetectionResult. For each threat entry it fetches the stored
 * detection by the entry's name, copies the verdict fields into it and saves it. After that it
 * hands the detections on in a DetectionHolder and completes. The work runs in a coroutine on a
 * background scope.
 */
package com.obdator.sdk.internal.determination

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.model.DetectionHolder
import com.obdator.sdk.internal.detection.model.DetectionResult
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.IDetectionStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DetermineSyncFeature : Feature2<DetectionResult, DetectionHolder>(
    "Determine Sync",
    DetectionHolder::class
) {
    private val storageLazy = ServiceRegistry.resolveLazy(IDetectionStorage::class.java)

    override fun onStart(dataIn: DetectionResult) {
        val detectionResult = dataIn as DetectionResult
        // onStart returns straight away, and complete() is called later from the launched
        // coroutine.
        BackgroundExecutor.createScope().launch {
            syncDeterminations(detectionResult.threats, detectionResult)
        }
    }

    @VisibleForTesting
    suspend fun syncDeterminations(
        threats: List<DetectionResult.ThreatEntry>,
        detectionResult: DetectionResult
    ) {
        withContext(BackgroundExecutor.createScope().coroutineContext) {
            // Update and persist each determination here
            for (result in threats) {
                val detection = storageLazy.value.fetchDetectionStorage(result.name)
                // Entries with no stored detection under that name are skipped without error.
                detection?.apply {
                    // The severity field holds the spyid, and the description holds the
                    // spycategory that DetermineFeature put there.
                    spyId = result.severity
                    axisDetermination = result.determination.value
                    determination = DetectionResult.VerdictMapper.toDetermination(result.determination).value
                    category = DetectionResult.VerdictMapper.toCategory(result.description).id
                    
                    storageLazy.value.persistDetection(this)
                }
            }
        }
        (dataOut as DetectionHolder).detections = detectionResult.detections
        complete()
    }

    companion object
}
