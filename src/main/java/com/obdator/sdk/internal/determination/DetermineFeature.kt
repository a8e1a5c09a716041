/*
 * Takes a holder of detections, indexes them by file hashes, sends them through the determination
 * scanner helper using the network API, and fills the output result with threat entries and
 * updated detections. An empty input completes at once without a request. A null determination
 * list completes with an empty detection list and no threats. Each feature run must end in exactly
 * one complete() call, made either directly or from the scan callback.
 */
package com.obdator.sdk.internal.determination

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.axis.model.Determination
import com.obdator.sdk.axis.model.FileHashes
import com.obdator.sdk.data.Detection
import com.obdator.sdk.internal.detection.model.DetectionHolder
import com.obdator.sdk.internal.detection.model.DetectionResult
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureController
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.DeterminationScanner
import com.obdator.sdk.internal.network.NetworkApi

internal class DetermineFeature(
    private val scanAction: DeterminationScanner.ScanAction
) : Feature2<DetectionHolder, DetectionResult>(
    "Determine",
    DetectionResult::class
), DeterminationScanner {
    /**
     * Resolved lazily, so the network API is only looked up once a non-empty holder is started.
     */
    private val apiLazy = ServiceRegistry.resolveLazy(NetworkApi::class.java)

    override fun createDeterminationsRequest(
        uniqueDetectionHashes: Map<FileHashes, Detection>,
        feature: FeatureController,
        onComplete: (List<Determination>) -> Unit
    ) = DeterminationScanner.DeterminationHelper.createResultCallback(
        uniqueDetectionHashes,
        feature,
        onComplete
    )

    override fun toHashSet(detection: Detection) =
        DeterminationScanner.DeterminationHelper.hashDetection(detection)

    override fun onStart(dataIn: DetectionHolder) {
        val detectionHolder = dataIn as DetectionHolder
        // Empty input is passed through unchanged as the output detections, and the helper calls
        // are skipped entirely.
        if (detectionHolder.detections.isEmpty()) {
            (dataOut as DetectionResult).detections = detectionHolder.detections
            complete()
            return
        }

        val detections = detectionHolder.detections

        // The map built here is reused by the callback below to match the returned determinations
        // back to their detections.
        val uniqueDetectionHashes: Map<FileHashes, Detection> = DeterminationScanner.DeterminationHelper.indexByUniqueHash(this, detections, log)
        val api = apiLazy.value

        fun onComplete(determinations: List<Determination>?) {
            // A null result sets the output detections to a new empty list and leaves the threats
            // unset.
            if (determinations == null) {
                (dataOut as DetectionResult).detections = ArrayList()
                complete()
                return
            }

            log.debug { "Returned Determinations for: ${determinations.size}" }
            // The threats and detections are only written inside this callback, so complete() runs
            // after matching has finished.
            DeterminationScanner.DeterminationHelper.matchDeterminations(this, determinations, uniqueDetectionHashes, log) { updatedDetections, results ->
                (dataOut as DetectionResult).threats = results
                (dataOut as DetectionResult).detections = updatedDetections
                complete()
            }
        }

        // This object is passed both as the feature and as the scanner, and the local onComplete
        // serves as the result callback.
        DeterminationScanner.DeterminationHelper.scanDetections(
            this,
            api,
            uniqueDetectionHashes,
            this,
            ::onComplete,
            scanAction
        )
    }

    @VisibleForTesting
    override fun toDeterminationResult(detection: Detection, result: Determination): DetectionResult.ThreatEntry {
        DeterminationScanner.DeterminationHelper.applyDetermination(detection, result)

        return DetectionResult.ThreatEntry().apply {
            determination = result.determination
            name = detection.id
            description = result.spycategory
            severity = result.spyid
        }
    }

    companion object
}
