package com.obdator.sdk.internal.detection.model

import com.obdator.sdk.data.DetectionLocation

internal class ScanOptions {
    var locations: ArrayList<DetectionLocation> = ArrayList()
    /**
     * Defaults to a full scan over no locations until locations are added.
     */
    var mode: ScanMode = ScanMode.FULL

    enum class ScanMode {
        QUICK,
        FULL
    }

    /**
     * One scan request handed to a ScanStep.
     */
    class Request
}
