/*
 * Contract for turning each file's known hashes into per-file lists of processor results.
 */
package com.obdator.reqs

import com.obdator.sideshow.hashes.HashValue
import com.obdator.apk.route.processor.ApkProcessor
import java.io.File

interface ReqProcessor {
    suspend fun processRequests(hashes: Map<File, List<HashValue>>, baseUrl: String):
            HashMap<File, ArrayList<ApkProcessor.Result>>
}
