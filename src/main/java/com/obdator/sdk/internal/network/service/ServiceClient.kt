package com.obdator.sdk.internal.network.service

/**
 * Client a [com.obdator.sdk.internal.determination.ScanStep] sends its scan request through.
 */
internal interface ServiceClient
