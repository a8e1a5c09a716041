/*
 * Picks a processor for each request and says whether a batch holds only garbage.
 */
package com.obdator.apk.route

import com.obdator.sdk.axis.model.Req
import com.obdator.apk.route.processor.ApkProcessor

interface ProcessorSelector {
    fun processorFor(req: Req): ApkProcessor
    fun hasOnlyGarbage(reqs: List<Req>): Boolean
}
