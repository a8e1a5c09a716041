/*
 * Scans detection locations in the background and publishes the detections it finds as this
 * feature's output. onStart launches hashLocations on a new background scope. Scanner progress
 * that carries a detection goes to the optional callback. The scan result is stored in
 * dataOut.detections, and then complete() is called.
 */
package com.obdator.sdk.internal.determination

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.ProtectionProgress
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.DetectionScanner
import com.obdator.sdk.internal.detection.model.DetectionHolder
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.feature.Feature2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HashLocations(progress: ((Detection, Event.Progress) -> Unit)? = null) : Feature2<ScanOptions, DetectionHolder>("Hash locations", DetectionHolder::class) {

    private val progressCallback = progress

    override fun onStart(dataIn: ScanOptions) {
        // onStart returns before scanning ends, so completion is signalled later from
        // hashLocations.
        BackgroundExecutor.createScope().launch {
            hashLocations(dataIn.locations)
        }
    }

    @VisibleForTesting
    suspend fun hashLocations(locations: List<DetectionLocation>) {
        val scanner = DetectionScanner { current, total, detection ->
            if (detection != null) {
                val progress = ProtectionProgress()
                progress.total = total
                progress.current = current

                progressCallback?.invoke(detection, progress)
            }
        }

        // Scan each location for detections
        dataOut.detections = withContext(BackgroundExecutor.createScope().coroutineContext) {
            scanner.scanLocations(locations)
        }

        // This runs only after dataOut.detections has been assigned, so the output is set when
        // completion is signalled.
        complete()
    }

    companion object
}
