/*
 * Mutable counters and detections produced by one req processing run.
 */
package com.obdator.sdk.internal.reqs.data

import com.obdator.sdk.data.Detection

class ReqProcessData {
    var processed = 0
    var failed = 0
    var skipped = 0
    var detections: List<Detection> = listOf()
}
