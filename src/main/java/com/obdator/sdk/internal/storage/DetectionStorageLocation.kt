package com.obdator.sdk.internal.storage

import android.content.Context

import com.obdator.sdk.data.DetectionLocation

/**
 * The purpose of this class is to manage the storage for: [DetectionLocationDAO]
 */
internal class DetectionStorageLocation(val context: Context, detectionClass: Class<DetectionLocationDAO> = DetectionLocationDAO::class.java) :
    Persistence<DetectionLocationDAO>(
        context,
        detectionClass,
        DetectionLocationDAO.serializer(),
        LocationIdProperty,
        DetectionLocationUidProperty
    ) {

    /**
     * Retrieves detection locations matching a detection uid
     * @return Detection locations
     */
    fun fetch(detectionUID: String): List<DetectionLocationDAO> = search(detectionUID, "detectionUID")

    /**
     * Adds multiple detection locations and associates it to a detection uid
     * @param detectionUID The associated uid
     * @param locations A list of [DetectionLocation]
     * @return True if at least one location was added, false otherwise
     */
    fun add(detectionUID: String, locations: List<DetectionLocation>): Boolean {
        // Stays false when locations is empty or when every id is already stored for this UID.
        var result = false

        // Retrieve existing detection locations
        fetch(detectionUID).associateBy { it.locationId }.toMap().apply {
            // Only ids stored before this call are skipped. The map is not updated as new rows are
            // inserted.
            locations.forEach {
                if (!this@apply.contains(it.id)) {
                    // A failed insert is not retried and does not stop the remaining locations.
                    if (insert(*arrayOf(toDetectionLocationDAO(it, detectionUID))) == ObjectStorage.Result2.SUCCESS) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * Converts a [DetectionLocation] to a [DetectionLocationDAO]
     */
    private fun toDetectionLocationDAO(detectionLocation: DetectionLocation, detectionUID: String) =
        DetectionLocationDAO(
            detectionUID,
            detectionLocation.id,
            detectionLocation.fileName,
            detectionLocation.filePath,
            detectionLocation.source.id
        )
}
