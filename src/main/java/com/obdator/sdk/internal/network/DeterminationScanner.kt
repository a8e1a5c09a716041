/*
 * Turns a list of detections into server determinations. indexByUniqueHash drops repeated ids and
 * keys each remaining detection by its FileHashes. scanDetections sends those keys with a
 * user-action header and the session token, using the callback from the scanner's
 * createDeterminationsRequest. matchDeterminations joins the returned determinations back to
 * detections by sha1 and converts each through the scanner. applyDetermination writes the verdict
 * and category onto a detection. Failures, whether thrown while sending or reported through the
 * callback, end in FeatureController.fail.
 */
package com.obdator.sdk.internal.network

import com.obdator.http.client.ApiCallback
import com.obdator.http.client.ApiException
import com.obdator.sdk.axis.model.FileHashes
import com.obdator.sdk.axis.model.Determination
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.detection.model.DetectionResult
import com.obdator.sdk.internal.feature.FeatureController
import com.obdator.voodoo.platform.ILogger

/**
 * Each implementation supplies the hashing key, the API callback and the conversion to a
 * ThreatEntry; DeterminationHelper drives the shared steps around them.
 */
internal interface DeterminationScanner {
    /**
     * The returned value is used as a map key, so equal hashes for two detections collapse them
     * into one entry.
     */
    fun toHashSet(detection: Detection) : FileHashes
    fun createDeterminationsRequest(
            uniqueDetectionHashes: Map<FileHashes, Detection>,
            featureController: FeatureController,
            onComplete: (result: List<Determination>) -> Unit
    ) : ApiCallback<List<Determination>>

    fun toDeterminationResult(detection: Detection, result: Determination): DetectionResult.ThreatEntry

    /**
     * Defines the type of scan action that should be performed in the API call.
     */
    enum class ScanAction {
        /**
         * The constant's name, e.g. "CACHE", is sent verbatim as the header value, so renaming a
         * constant changes what the server receives.
         */
        CACHE,
        ACTIVE,
        MANUAL
    }

    object DeterminationHelper {
        /**
         * Requests determinations for the given detection hashes and returns results to the
         * passed in callback. API errors are reported as a failure of the feature.
         */
        fun scanDetections(
                scanner: DeterminationScanner,
                networkApi              : NetworkApi,
                uniqueDetectionHashes   : Map<FileHashes, Detection>,
                featureController       : FeatureController,
                onComplete              : (result: List<Determination>) -> Unit,
                scanAction              : ScanAction
        ) {
            // Only a synchronous ApiException raised while building or sending the request is
            // caught here; asynchronous errors arrive through the callback's onError.
            try {
                // The whole FileHashes keys are sent, not only their sha1 values.
                val sha1s : List<FileHashes> = uniqueDetectionHashes.keys.toList()
                val customHeaders: MutableMap<String, String> =
                    HashMap<String, String>().apply {
                        put("WEBROOT-USER-ACTION", scanAction.name)
                    }

                // The header map is built as a HashMap, so the cast to HashMap holds.
                networkApi
                    .createRequest(customHeaders as HashMap<String, String>?)
                    .fetchDeterminations(
                        sha1s,
                        networkApi.sessionToken,
                        scanner.createDeterminationsRequest(
                            uniqueDetectionHashes,
                            featureController,
                            onComplete
                        )
                    )

            } catch (e : ApiException) {
                // Maps the exception's numeric code to the Event.Fail.ERROR constant with the same
                // code; a code with no match falls through to CODE_1010.
                val errorCode =
                    Event.Fail.ERROR
                        .values()
                        .find { error -> error.code == e.code }

                if (errorCode != null) {
                    featureController.fail(
                        Event.Fail(
                            errorCode,
                            e.message!!
                        )
                    )
                } else {
                    featureController.fail(
                        Event.Fail(
                            Event.Fail.ERROR.CODE_1010,
                            e.message!!
                        )
                    )
                }
            }
        }

        /**
         * Generates a callback that reports failures to the [FeatureController] and passes
         * results on to onComplete.
         */
        fun createResultCallback(
                uniqueDetectionHashes   : Map<FileHashes, Detection>,
                featureController       : FeatureController,
                onComplete              : (result: List<Determination>) -> Unit
        ) : ApiCallback<List<Determination>> = object: ApiCallback<List<Determination>> {
            // Delegates to RequestBuilder.handleError, tagged with the operation name, which
            // reports the failure through featureController.
            override fun onError(
                e               : ApiException,
                statusCode      : Int,
                responseHeaders : MutableMap<String, MutableList<String>>?
            ) = RequestBuilder.handleError(
                    "getDeterminationsAsync",
                    featureController,
                    e,
                    statusCode)

            // Passes the received list straight to onComplete.
            override fun onSuccess(
                entries         : List<Determination>?,
                statusCode      : Int,
                responseHeaders : MutableMap<String, MutableList<String>>
            ) = onComplete(entries!!)
        }

        /**
         * Maps a list of [Detection] based on their hashed values
         */
        fun indexByUniqueHash(
            scanner: DeterminationScanner,
            detections      : List<Detection>,
            log             : ILogger
        ): Map<FileHashes, Detection> {
            val uniqueDetectionHashes: MutableMap<FileHashes, Detection> = hashMapOf()
            // Nullable so detections without an id are also deduplicated: all null ids count as
            // one.
            val seen  = HashSet<String?>()
            val unique: MutableList<Detection> = ArrayList()

            for (d in detections) {
                // The first detection with a given id is kept. For example, ids [a, b, a] leave
                // [a, b].
                if (seen.add(d.id)) {
                    unique.add(d)
                }
            }

            for (detection in unique) {
                try {
                    // If two unique detections produce equal keys, the later one replaces the
                    // earlier in the map.
                    uniqueDetectionHashes[scanner.toHashSet(detection)] = detection
                } catch (e: Exception) {
                    // A detection whose hashing throws is logged and left out of the request.
                    log.error(e) { e.message }
                }
            }
            return uniqueDetectionHashes
        }

        /**
         * Returns an [FileHashes] built from a detection's MD5, SHA1 and SHA256 hashes
         */
        fun hashDetection(detection: Detection): FileHashes {
            val hashes = FileHashes()
            hashes.md5(detection.hash(HashAlgorithm.MD5))
            hashes.sha1(detection.hash(HashAlgorithm.SHA1))
            // The setters chain, so sha256's return value is the same populated FileHashes.
            return hashes.sha256(detection.hash(HashAlgorithm.SHA256))
        }

        fun matchDeterminations(
                scanner: DeterminationScanner,
                result                  : List<Determination>,
                uniqueDetectionHashes   : Map<FileHashes, Detection>,
                log                     : ILogger,
                onComplete              : (threats: List<Detection>, determinations: ArrayList<DetectionResult.ThreatEntry>) -> Unit
        ) {
            // Re-keys by sha1 alone because returned determinations are matched only on sha1; if
            // two keys share a sha1, the last one wins.
            val determinationMap: MutableMap<String, Detection> =
                uniqueDetectionHashes
                    .entries
                    .associate { entry -> entry.key.sha1 to entry.value }
                    .toMutableMap()

            val determinations = arrayListOf<DetectionResult.ThreatEntry>()

            result
                .forEach { determination ->
                    val detection = determinationMap[determination.sha1]
                    if (detection != null) {
                        determinations.add(scanner.toDeterminationResult(detection, determination))

                    } else {
                        // A determination whose sha1 matches no detection is recorded as an event
                        // and produces no ThreatEntry.
                        log.recordEvent(
                            "No Determination",
                            Pair(determination.sha1, "No determination for sha1: ${determination.sha1}")
                        )
                    }
                }

            // Includes every unique detection, even those for which no determination came back.
            val threats = uniqueDetectionHashes.values.toList()
            onComplete(threats, determinations)
        }

        /**
         * Applies the changes to the [Detection] based on the determination received from the api
         */
        fun applyDetermination(detection: Detection, result: Determination) {
            // Convert the determination of the result to the detection's determination
            detection.determination = DetectionResult.VerdictMapper.toDetermination(result.determination)

            // Default the category to "unknown" if not present
            if (result.spycategory.isNullOrBlank()) {
                // Writes the default into the result itself so toCategory always receives a
                // non-blank value.
                result.setSpycategory("unknown")
            }

            // append/convert the category to the detection - which matches category enums
            detection.threatCategory = DetectionResult.VerdictMapper.toCategory(result.spycategory)
        }
    }
}
