/*
 * Scans a list of file locations, hashing each file and resolving it to a Detection, either from
 * storage by its SHA-1 digest or by building a new one and filling it through the detection
 * request. scanLocations resets the per-scan state and marks every location of a stored or ignored
 * detection as already handled. It then runs scanLocation on each location through a
 * BatchProcessor, whose progress callback records each non-null result and forwards the counts to
 * onProgress. recordDetection keeps one result per detection id and merges extra locations into
 * the first instance seen.
 */
package com.obdator.sdk.internal.detection

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.HashDigest
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.background.BatchProcessor
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.IDetectionRequest
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.sdk.internal.util.FileHasher
import com.obdator.voodoo.platform.ILogger
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * onProgress receives the processed count reported by the batch, the total for the current scan,
 * and the detection, or null when a location was skipped or failed.
 */
internal class DetectionScanner(
    private val onProgress: (processed: Int, total: Int, result: Detection?) -> Unit
) {
    private var processed: Int = 0
    private var total: Int = 0
    /**
     * Maps a detection id to the first Detection recorded in the current scan; later hits with
     * that id are merged into it instead of being added to results.
     */
    private var detectionsById: HashMap<String, Detection> = HashMap()
    private var results: ArrayList<Detection> = ArrayList()
    /**
     * Keys are location ids taken from stored detections, and scanLocation skips any location
     * found here; values are that detection's file hashes.
     */
    private var digestsByLocation: HashMap<String, List<HashDigest>> = HashMap()

    private val storage: IDetectionStorage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)

    /**
     * This runs at construction, so storage is resolved when the scanner is created; scanLocations
     * reloads the list on every call anyway.
     */
    private var knownDetections: List<Detection> = loadKnownDetections().toList()
    private var mergedById: HashMap<String, Detection> = HashMap()

    private val logger: ILogger by ServiceRegistry.resolveLazy(ILogger::class.java)

    private val detectionRequest: IDetectionRequest by ServiceRegistry.resolveLazy(IDetectionRequest::class.java)

    suspend fun scanLocations(locations: List<DetectionLocation>): List<Detection> {
        // reset state
        detectionsById = HashMap()
        results = ArrayList()
        digestsByLocation = HashMap()
        mergedById = HashMap()

        // Reloaded each scan, so detections stored or ignored since the last scan count as known.
        knownDetections = loadKnownDetections()

        for (detection in knownDetections) {
            for (location in detection.locations) {
                digestsByLocation[location.id] = detection.fileHashes
            }
        }

        processed = 0
        // total is set before processing, so every progress callback reports the same total.
        total = locations.size

        val batch = BatchProcessor(
            itemsToProcess = locations,
            itemProcessor = { location: DetectionLocation -> scanLocation(location) },
            itemProgress = { result: Detection?, processed: Int ->
                result?.let {
                    recordDetection(it)
                }
                this.onProgress(processed, this.total, result)
            }
        )

        batch.process()

        return results
    }

//
// Private interface
//

    @VisibleForTesting
    internal fun scanLocation(location: DetectionLocation): Detection? {
        // For example, if a stored detection lists location "x", a scan that includes "x" returns
        // null for it without hashing the file.
        if (digestsByLocation.containsKey(location.id)) {
            // already encountered this location and therefore processed
            return null
        }

        // Any exception from hashing, the storage lookup or the request is logged at debug level
        // and the location yields null, so one failing file does not stop the batch.
        try {
            var calculatedDigests: ArrayList<HashDigest> = arrayListOf()
            val file = File(location.filePath)

            // hash it, hash it good.
            calculatedDigests.add(FileHasher.hashFile(file, HashAlgorithm.SHA1))
            calculatedDigests.add(FileHasher.hashFile(file, HashAlgorithm.SHA256))
            // fixed placeholder value for the MD5 digest
            calculatedDigests.add(HashDigest("12345678910111213141516171819201", HashAlgorithm.MD5))

            val result = storage.let lookup@{ storage ->
                val targetDigest = calculatedDigests.first { it.hashId == HashAlgorithm.SHA1 }

                // The SHA-1 value is the storage key, and a stored match is returned without
                // setting its size or name or calling the request.
                storage.fetchDetection(targetDigest.value)?.let { detection ->
                    return@lookup detection
                }

                val detectionResult = Detection(calculatedDigests).apply {
                    fileSize = file.length()
                    fileName = file.name
                }

                // Only files with no stored match reach the request.
                detectionRequest.fillDetection(file, detectionResult)

                return@lookup detectionResult
            }


            // Add our location to the list
            result.locations = arrayListOf(location)
                .apply {
                    addAll(result.locations)
                }
                .toList()

            return result
        } catch (e: Exception) {
            logger.debug(e) { e.message }
        }

        return null
    }

    private fun recordDetection(detection: Detection) {
        if (mergedById.containsKey(detection.id)) {
            // merge together any different locations for this found detection
            val existingDetection = mergedById[detection.id]!!
            val got = mergeLocations(existingDetection, detection)
            if (got) {
                results.add(existingDetection)
            }

            return
        }

        // A later hit for the same id has its locations merged into the first instance; results
        // already holds that object, so nothing is added.
        if (detectionsById.containsKey(detection.id)) {
            // Duplicate detection found at yet another location.
            val existingDetection = detectionsById[detection.id]!!
            mergeLocations(existingDetection, detection)

            return
        }

        // First time detection.
        detectionsById[detection.id] = detection
        results.add(detection)
    }

    private fun loadKnownDetections(): List<Detection> {
        // Regular stored detections come first, followed by those whose mitigation is IGNORED.
        val detections = storage.fetchDetections()
        // Add ignored detections to the end of the list too
        val ignoredDetections = storage.fetchDetections(IMitigation.MITIGATION.IGNORED)

        return ArrayList<Detection>().apply {
            addAll(detections)
            addAll(ignoredDetections)
        }
    }

    companion object {
        private val hasher = FileHasher()

        /**
         * Function will take the right most detection, and add all the locations of it
         * to the left most detection explicitly not adding any locations to the right most
         * detection.
         *
         * @return 'true' if any mutations took place on the left most detection.
         */
        private fun mergeLocations(detectionLeft: Detection, detectionRight: Detection): Boolean {
            // Example: left [a], right [b, a]. b is not in left, so left becomes [b, a] and
            // mutated is true; a is then found and skipped.
            var mutated = false

            detectionRight.locations.forEach {
                // Rebuilt for each right location, so locations added in earlier iterations are
                // seen and a location repeated within right is added only once.
                val detectionLeftLocations = LinkedHashMap<String, DetectionLocation>().apply {
                    detectionLeft.locations.forEach {
                        this[it.id] = it
                    }
                }

                if (!detectionLeftLocations.containsKey(it.id)) {
                    // left location does not contain this right location so add it
                    detectionLeft.locations = arrayListOf(it)
                        .apply {
                            addAll(detectionLeft.locations)
                        }.toList()

                    mutated = true
                }
            }

            return mutated
        }
    }
    
}
