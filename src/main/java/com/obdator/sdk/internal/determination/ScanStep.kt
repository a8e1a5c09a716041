package com.obdator.sdk.internal.determination

import com.obdator.sdk.internal.feature.FeatureStep
import com.obdator.sdk.internal.network.service.ServiceClient
import com.obdator.sdk.internal.detection.model.ScanOptions

internal interface ScanStep : FeatureStep {
    /**
     * Runs one scan request through the given client. The result may be null.
     */
    fun scan(request: ScanOptions.Request, client: ServiceClient): Any?
}
