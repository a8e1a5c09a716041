package com.obdator.sdk.internal.cache.data

import com.obdator.sdk.data.Detection

/**
 * Detections loaded from storage. Used to return results from a [com.obdator.sdk.internal.cache.feature.CacheScan]
 * and pass data to a [com.obdator.sdk.internal.cache.feature.CacheDetermination].
 */
internal class CacheScanResult {
    /**
     * All three lists start empty, so a consumer can merge them without null checks.
     */
    var detections: List<Detection> = listOf()
    var ignoredDetections: List<Detection> = listOf()
    var quarantinedDetections: List<Detection> = listOf()
}
