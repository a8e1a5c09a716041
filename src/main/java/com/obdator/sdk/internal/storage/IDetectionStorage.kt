/*
 * Declares the storage contract that DetectionStorage implements: lookups by uid, mitigation or
 * determination, writes of detections and their locations, removal and clearing. Each write and
 * removal reports its outcome as a Boolean.
 */
package com.obdator.sdk.internal.storage

import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IMitigation

internal interface IDetectionStorage {
    fun detectionExist(detectionUID: String): Boolean

    fun fetchDetection(detectionUID: String): Detection?

    fun fetchDetectionStorage(detectionUID: String): DetectionStorageDAO?

    fun fetchDetectionDAOs(mitigation: IMitigation.MITIGATION): List<DetectionStorageDAO>

    fun fetchDetections(): List<Detection>

    fun fetchDetections(mitigation: IMitigation.MITIGATION): List<Detection>

    fun fetchDetections(determination: IDetermination.DETERMINATION): List<Detection>

    fun fetchDetectionLocations(detectionUID: String): List<DetectionLocation>

    /**
     * Takes a record that is already built, while the Detection overload below leaves building or
     * refreshing the record to the implementation.
     */
    fun persistDetection(storage: DetectionStorageDAO): Boolean

    fun persistDetection(detection: Detection): Boolean

    fun persistDetectionLocation(detectionUID: String, detectionLocation: DetectionLocation): Boolean

    fun removeDetection(detectionUID: String): Boolean

    fun clearDetections(): Boolean
}
