/*
 * Loads the stored detections and builds a request enqueuer from a new network request and an APK
 * signature extractor. It puts both into the ReqsToProcessData output and completes at once,
 * ignoring its input. ReqProcessor consumes that output type.
 */
package com.obdator.sdk.internal.reqs.processor

import android.content.Context
import com.obdator.apk.route.ReqProcessorImpl
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.NetworkApi
import com.obdator.sdk.internal.protection.signatures.ApkSignatureExtractor
import com.obdator.sdk.internal.reqs.data.ReqsToProcessData
import com.obdator.sdk.internal.storage.IDetectionStorage

internal class ReqCollector(private val context: Context) : Feature2<Any, ReqsToProcessData>("Reqs to Process", ReqsToProcessData::class) {
    /**
     * Resolved lazily, so storage and network are looked up only when onStart first reads value.
     */
    private val detectionStorage: Lazy<IDetectionStorage> = ServiceRegistry.resolveLazy(IDetectionStorage::class.java)
    private val networkService: Lazy<NetworkApi> = ServiceRegistry.resolveLazy(NetworkApi::class.java)

    override fun onStart(dataIn: Any) {
        val dataOut = dataOut

        dataOut.detections = detectionStorage.value.fetchDetections()
        dataOut.enqueuer = ReqProcessorImpl(networkService.value.createRequest(null), ApkSignatureExtractor(context))

        complete()
    }
}
