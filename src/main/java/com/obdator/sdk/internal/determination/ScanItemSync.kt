/*
 * Reconciles stored detections with the current scan's locations, then passes on only locations
 * whose files start with a ZIP signature. When cleanStorageLocations is true, each stored
 * detection, normal and ignored, keeps only locations whose id appears in the input. A detection
 * left with none is removed, a trimmed one is re-persisted, and an untouched one is not written.
 * The scan mode is copied through and complete is called last.
 */
package com.obdator.sdk.internal.determination

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.IDetectionStorage
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

internal class ScanItemSync(
    private val cleanStorageLocations: Boolean = false
) : Feature2<ScanOptions, ScanOptions>("Sync Scan Items", ScanOptions::class) {

    private val storage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)

    override fun onStart(dataIn: ScanOptions) {
        if (cleanStorageLocations) {
            // Only the keys matter, as a lookup of current ids; repeated ids collapse into one
            // key.
            var locationsMap = dataIn.locations.groupBy { it.id }

            var detections = ArrayList<Detection>()
            detections.addAll(storage.fetchDetections())
            detections.addAll(storage.fetchDetections(IMitigation.MITIGATION.IGNORED))

            // Example: stored locations a and b, input holding only a, keeps [a] and persists it;
            // input holding neither removes the detection.
            detections.forEach { detection ->
                var detectionChanged = false
                val keptLocations = ArrayList<DetectionLocation>()
                detection.locations.forEach {
                    if (locationsMap.containsKey(it.id)) {
                        keptLocations.add(it)
                    } else {
                        detectionChanged = true
                    }
                }
                // Assigned even when nothing changed, but storage is written only when a location
                // was dropped.
                detection.locations = keptLocations

                if (detectionChanged) {
                    if (detection.locations.isEmpty()) {
                        storage.removeDetection(detection.id)
                    } else {
                        storage.persistDetection(detection)
                    }
                }
            }
        }

        // Archive filtering runs whatever the cleanStorageLocations setting; files that fail the
        // check are left out.
        dataOut.locations = filterArchives(dataIn.locations)
        dataOut.mode = dataIn.mode
        complete()
    }

    @VisibleForTesting
    private fun filterArchives(locations: List<DetectionLocation>) = ArrayList(
        locations.filter { isArchive(File(it.filePath)) }
    )

    @VisibleForTesting
    private fun isArchive(suspectedArchive: File): Boolean {
        var raf: RandomAccessFile? = null
        return try {
            // readInt reads the first four bytes big-endian; a missing, unreadable or shorter file
            // throws an IOException and counts as not an archive.
            raf = RandomAccessFile(suspectedArchive, "r")
            // ZIP local file header, end of central directory and data descriptor signatures
            when (raf.readInt()) {
                0x504b0304 -> true
                0x504b0506 -> true
                0x504b0708 -> true
                else -> false
            }
        } catch (e: IOException) {
            false
        } finally {
            // raf stays null when opening failed; otherwise the handle is released on both success
            // and failure.
            raf?.close()
        }
    }
}
