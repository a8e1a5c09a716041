/*
 * Mutable holder pairing an optional ReqProcessor with detections awaiting processing.
 */
package com.obdator.sdk.internal.reqs.data

import com.obdator.reqs.ReqProcessor
import com.obdator.sdk.data.Detection

class ReqsToProcessData {
    var enqueuer: ReqProcessor? = null
    var detections: List<Detection> = listOf()
}
