/*
 * A value-supplying step that runs a scan for a request through the given service client and
 * returns an untyped result.
 */
package com.obdator.sdk.internal.determination

import com.obdator.sdk.internal.feature.ValueSupplier
import com.obdator.sdk.internal.network.service.ServiceClient
import com.obdator.sdk.internal.detection.model.ScanOptions

internal interface ScanStep : ValueSupplier {
    fun scan(request: ScanOptions.Request, client: ServiceClient): Any?
}
