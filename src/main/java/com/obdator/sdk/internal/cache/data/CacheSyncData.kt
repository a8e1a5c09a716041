package com.obdator.sdk.internal.cache.data

import com.obdator.sdk.data.Detection

/**
 * Carries the lists of detections from the [com.obdator.sdk.internal.cache.feature.CacheDetermination]
 * to the [com.obdator.sdk.internal.cache.feature.CacheSync]
 */
internal class CacheSyncData {
    /** List of detections whose determination has resolved to danger */
    var dangerDetections: ArrayList<Detection> = arrayListOf()
    /** List of detections whose determination has resolved to safe */
    var safeDetections: ArrayList<Detection> = arrayListOf()
}
