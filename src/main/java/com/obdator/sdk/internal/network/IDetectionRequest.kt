/*
 * Describes a threat category as type and description text, fills a Detection from a detection
 * file, and loads an optional image for that file.
 */
package com.obdator.sdk.internal.network

import android.graphics.drawable.Drawable
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IThreat
import java.io.File

interface IDetectionRequest {
    fun threatType(category: IThreat.CATEGORY): String
    fun threatDescription(category: IThreat.CATEGORY): String
    fun fillDetection(detectionFile: File, detection: Detection)
    fun image(detectionFile: File): Drawable?
}
