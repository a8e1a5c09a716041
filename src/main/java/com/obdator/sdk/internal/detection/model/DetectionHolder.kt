/*
 * Holds a replaceable list of detections, empty until assigned.
 */
package com.obdator.sdk.internal.detection.model

import com.obdator.sdk.data.Detection

import kotlin.collections.emptyList

internal class DetectionHolder {
    var detections: List<Detection> = emptyList()
}
