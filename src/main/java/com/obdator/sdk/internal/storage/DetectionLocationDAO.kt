package com.obdator.sdk.internal.storage

import com.obdator.sdk.data.DetectionLocation
import kotlinx.serialization.Serializable

/**
 * When source is absent, including in serialized input, it falls back to the INSTALLED id.
 */
@Serializable
data class DetectionLocationDAO(

    /**
     * UID of the detection this location belongs to
     */
    var detectionUID: String,

    var locationId: String,

    var fileName: String,

    var filePath: String,

    /**
     * Id of the [DetectionLocation.SOURCE] the location was recorded from
     */
    var source: Int = DetectionLocation.SOURCE.INSTALLED.id
)
