package com.obdator.sdk.internal.determination

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation.MITIGATION
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.model.DetectionHolder
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.mitigation.QuarantineMitigation
import com.obdator.sdk.internal.storage.DetectionStorageDAO
import com.obdator.sdk.internal.storage.IDetectionStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SyncPersistLocations : Feature2<DetectionHolder, DetectionHolder>("Sync and Persist locations", DetectionHolder::class) {

    private val storage : IDetectionStorage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)
    private val config : IWebrootConfig by ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    /**
     * A stored record in the quarantined or removed state is reset to none before the incoming
     * detection is persisted again.
     */
    override fun onStart(dataIn: DetectionHolder) {
        dataIn.detections.forEach {
            // Look up an already stored record of this detection.
            val existing = storage.fetchDetectionStorage(it.id)
            if (existing != null) {
                // Certain mitigation states need to be checked
                if (existing.mitigation == MITIGATION.QUARANTINED.value) {
                    // This runs on a background scope, and onStart waits for it, so the reset and
                    // merge finish before the plain persist below.
                    BackgroundExecutor.createScope().launch {
                        QuarantineMitigation(config.context).restartMitigation(it.id, Event())
                        resetMitigation(it, existing)
                    }.let { job -> runBlocking { job.join() } }
                }

                // Reset a locally persisted 'removed' mitigation.
                else if (existing.mitigation == MITIGATION.REMOVED.value) {
                    resetMitigation(it, existing)
                }
            }

            // Persist the detection.
            storage.persistDetection(it)
        }

        // Publish the response.
        dataOut.detections = dataIn.detections

        complete()
    }

    @VisibleForTesting
    private fun resetMitigation(detection: Detection, existing: DetectionStorageDAO) {
        // Both the stored record and the incoming detection are set to none, but only the
        // detection is written back here.
        existing.mitigation = MITIGATION.NONE.value
        detection.mitigation = MITIGATION.NONE

        persistMergedDetection(detection)
    }

    /**
     * Persist the existing detection in the database merged with the new detection.
     */
    private fun persistMergedDetection(detection: Detection) {
        val sourceDetection = storage.fetchDetection(detection.id)
        // With no stored detection, the incoming locations are persisted unchanged.
        if (sourceDetection != null) {
            // New locations come first, then the stored ones. A location found in both is kept
            // once.
            val locations : ArrayList<DetectionLocation> = arrayListOf()
            locations.addAll(detection.locations)
            locations.addAll(sourceDetection.locations.filterNot { stored -> locations.any { it.id == stored.id } })

            detection.locations = locations
        }

        storage.persistDetection(detection)
    }

    companion object
}
