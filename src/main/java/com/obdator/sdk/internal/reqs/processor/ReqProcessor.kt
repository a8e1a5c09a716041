/*
 * Sends each stored detection's primary file and its hashes to the enqueuer with the session
 * token, on a background coroutine, and counts the per-action statuses. On success it writes the
 * three counts to the output, logs elapsed time when anything was counted, and completes the
 * stage. A missing token or enqueuer, a timeout or an exception goes through reportFailure
 * instead, which logs and fails the stage. Detections are copied to the output before any check,
 * so they are there on both paths.
 */
package com.obdator.sdk.internal.reqs.processor

import androidx.annotation.VisibleForTesting
import com.obdator.sideshow.hashes.HashType
import com.obdator.sideshow.hashes.HashValue
import com.obdator.reqs.ReqProcessor as ReqEnqueuer
import com.obdator.apk.route.processor.ApkProcessor
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.HashDigest
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.NetworkApi
import com.obdator.sdk.internal.reqs.data.ReqProcessData
import com.obdator.sdk.internal.reqs.data.ReqsToProcessData
import com.obdator.voodoo.platform.ILogger
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class ReqProcessor : Feature2<ReqsToProcessData, ReqProcessData>("Req Processor", ReqProcessData::class) {
    private val networkService: Lazy<NetworkApi> = ServiceRegistry.resolveLazy(NetworkApi::class.java)
    private val backgroundService: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val logger: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)

    override fun onStart(dataIn: ReqsToProcessData) {
        val dataOut = dataOut
        dataOut.detections = dataIn.detections

        val token: String? = networkService.value.sessionToken
        val enqueuer: ReqEnqueuer? = dataIn.enqueuer

        // Both the token and the enqueuer are required; without either, the stage fails with
        // CODE_1014 and no background work starts.
        if (token != null && enqueuer != null) {
            BackgroundExecutor.createScope()
                .launch {
                    // complete() is called inside onProgress, so the stage finishes on the
                    // background coroutine, not when onStart returns.
                    processDetections(dataIn.detections, enqueuer = enqueuer, token, { processed, unprocessed, failed ->
                        dataOut.processed = processed
                        dataOut.failed = failed
                        dataOut.skipped = unprocessed

                        // The log is skipped when all three counts are zero, for example when no
                        // detection had a primary file, but complete still runs.
                        if (processed + unprocessed + failed > 0) {
                            getBackgroundService().elapsed(TimeSource2.TimeUnit2.SECOND).let {
                                log.recordEvent(
                                    "Req Collection Complete",
                                    Pair("Elapsed time: ${it}s", "Processed: $processed Unprocessed: $unprocessed Failed: $failed"),
                                )
                            }
                        }

                        complete()
                    }, { failure ->
                        reportFailure(failure)
                    })
                }
        } else {
            reportFailure(Event.Fail(Event.Fail.ERROR.CODE_1014))
        }
    }

    @VisibleForTesting
    fun reportFailure(failure: Event.Fail) {
       // Logs the elapsed seconds from the shared TimeSource2 before failing the stage.
       getBackgroundService().elapsed(TimeSource2.TimeUnit2.SECOND).let {
            log.recordEvent(
                "Req Collection Failed",
                Pair("Elapsed time: ${it}s", "Failure: $failure"),
            )
       }

        fail(failure)
    }

    @VisibleForTesting
    suspend fun processDetections(
        allDetections: List<Detection>,
        enqueuer: ReqEnqueuer,
        sessionToken: String,
        onProgress: (Int, Int, Int) -> Unit,
        onFailure: (Event.Fail) -> Unit
    ) {
        // Keyed by file, so when two detections share a primary file only the later one's hashes
        // are sent.
        val reqData = HashMap<File, List<HashValue>>()

        for (detection: Detection in allDetections) {
            // Detections whose primaryFile is null are left out of the request.
            detection.primaryFile()?.let {
                reqData[it] = convertHashes(detection.fileHashes)
            }
        }

        var processedCount = 0
        var unprocessedCount = 0
        var failedCount = 0

        if (reqData.isNotEmpty()) {
            try {
                // null when the worker timeout elapsed before processing finished
                val result = withTimeoutOrNull(BackgroundExecutor.TimeoutLevel.WORKER.timeoutMillis) {
                    val processed = enqueuer.processRequests(reqData, sessionToken)

                    // Every action of every file is counted once under its status; one file with
                    // two SUCCESS actions and one FAILURE gives (2, 0, 1).
                    for (results in processed.values) {
                        for (action in results) {
                            when(action.result) {
                                ApkProcessor.Result.Status.SUCCESS -> processedCount++
                                ApkProcessor.Result.Status.UNPROCESSABLE -> unprocessedCount++
                                ApkProcessor.Result.Status.FAILURE -> failedCount++
                            }
                        }
                    }

                    onProgress(processedCount, unprocessedCount, failedCount)
                }

                // On completion the block yields Unit from onProgress, so null means only that the
                // timeout elapsed; the failure then carries the elapsed seconds.
                if (result == null) {
                    onFailure(Event.Fail(Event.Fail.ERROR.CODE_1013, "${getBackgroundService().elapsed(TimeSource2.TimeUnit2.SECOND)}s"))
                }
            } catch (e: Exception) {
                logger.value.debug { e.message }
                onFailure(Event.Fail(Event.Fail.ERROR.CODE_1010, e.message ?: "Reqs Exception"))
            }
        } else {
            // With no files to send, the enqueuer is never called and progress reports (0, 0, 0),
            // which completes the stage without logging.
            onProgress(processedCount, unprocessedCount, failedCount)
        }
    }

    fun getBackgroundService(): TimeSource2 = backgroundService.value

    companion object {
        @VisibleForTesting
        @JvmStatic
        private fun convertHashes(hashes: List<HashDigest>): List<HashValue> {
            // Keeps the input order, one HashValue per digest; an empty list gives an empty
            // result.
            val values: MutableList<HashValue> = ArrayList()

            for (hash: HashDigest in hashes) {
                // This when has no else branch, so it compiles only while HashAlgorithm has just
                // these three cases.
                val hashType: HashType = when (hash.hashId) {
                    HashAlgorithm.MD5 -> HashType.MD5
                    HashAlgorithm.SHA1 -> HashType.SHA1
                    HashAlgorithm.SHA256 -> HashType.SHA256
                }

                values.add(HashValue(hash.value, hashType))
            }

            return values
        }
    }
}
