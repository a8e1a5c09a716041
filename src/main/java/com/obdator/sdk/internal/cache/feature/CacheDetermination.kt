package com.obdator.sdk.internal.cache.feature

import com.obdator.http.client.ApiCallback
import com.obdator.sdk.axis.model.Determination
import com.obdator.sdk.axis.model.FileHashes
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.internal.cache.data.CacheScanResult
import com.obdator.sdk.internal.cache.data.CacheSyncData
import com.obdator.sdk.internal.detection.model.DetectionResult
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureController
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.DeterminationScanner
import com.obdator.sdk.internal.network.NetworkApi

/**
 * <p>Submits all of the file hashes previously collected within the [CacheScanResult]
 * to the service for determination analysis. Once the determinations have been returned
 * from the service, it matches the uniqueIds of the detections to the determinations and
 * applies them to the determination property of the [Detection] set. If the determination
 * resolves as SAFE, the detection will be added to the [CacheSyncData.safeDetections] set and
 * if it resolves to be DANGER, it will be added to the [CacheSyncData.dangerDetections] set.</p>
 */
internal class CacheDetermination : Feature2<CacheScanResult, CacheSyncData>("Cache Determination", CacheSyncData::class), DeterminationScanner {
    /**
     * Resolved on first use, which happens when onStart hands it to scanDetections.
     */
    private val detectionApi by ServiceRegistry.resolveLazy(NetworkApi::class.java)

    override fun createDeterminationsRequest(uniqueDetectionHashes: Map<FileHashes, Detection>, feature: FeatureController, onComplete: (List<Determination>) -> Unit): ApiCallback<List<Determination>> {
        return DeterminationScanner.DeterminationHelper.createResultCallback(uniqueDetectionHashes, feature, onComplete)
    }

    override fun toHashSet(detection: Detection): FileHashes = DeterminationScanner.DeterminationHelper.hashDetection(detection)

    override fun onStart(dataIn: CacheScanResult) {
        // Ignored, quarantined and stored detections are checked together, in that order. A
        // detection held in more than one list is added once per list.
        val detections = ArrayList<Detection>().apply {
            addAll(dataIn.ignoredDetections)
            addAll(dataIn.quarantinedDetections)
            addAll(dataIn.detections)
        }

        // Local copy so the callbacks below log through this instance.
        val log = log

        // Index the detections by their unique hashes so each returned determination
        // can be matched back to its detection
        val uniqueDetectionHashes = DeterminationScanner.DeterminationHelper.indexByUniqueHash(this, detections, log)

        // Both branches call complete(), so a null result from the service still passes on the
        // current dataOut, possibly with empty lists.
        DeterminationScanner.DeterminationHelper.scanDetections(this, detectionApi, uniqueDetectionHashes, this, { results ->
            if (results != null) {
                log.debug { "Returned Determinations for: ${results.size}" }

                // complete() is deferred to the final callback so dataOut is handed on only after
                // matching finishes.
                DeterminationScanner.DeterminationHelper.matchDeterminations(this, results, uniqueDetectionHashes, log) { _, _ ->
                    // Once all determinations are matched we complete and pass along the remaining data flow
                    complete()
                }
            } else {
                // No results from the service, finish and continue on
                // TODO: Should we complete the call or exit?
                complete()
            }
        }, DeterminationScanner.ScanAction.CACHE)
    }

    /**
     * Any detection whose determination changed to DANGER or SAFE is added to the matching
     * outgoing list and gets the new determination applied
     */
    override fun toDeterminationResult(detection: Detection, result: Determination): DetectionResult.ThreatEntry {
        // Converts the service verdict into the SDK's determination values before comparing.
        val determination = DetectionResult.VerdictMapper.toDetermination(result.determination)

        // Only a changed determination is collected. An unchanged detection lands in neither
        // outgoing list and keeps its current values.
        if (determination != detection.determination) {
            when (determination) {
                // If it is now DANGER, add it to the danger detections
                IDetermination.DETERMINATION.DANGER -> dataOut.dangerDetections.add(detection).also { applyResult(detection, result) }
                // If it is now SAFE, add it to the safe detections
                IDetermination.DETERMINATION.SAFE -> dataOut.safeDetections.add(detection).also { applyResult(detection, result) }
                // If it is still unknown, it hasn't actually been updated and should be ignored
                IDetermination.DETERMINATION.NA -> Unit
            }
        }

        // An empty entry is returned; the verdicts reach later features only through dataOut.
        return DetectionResult.ThreatEntry()
    }

    private companion object {
        fun applyResult(detection: Detection, result: Determination) = DeterminationScanner.DeterminationHelper.applyDetermination(detection, result)
    }
}
