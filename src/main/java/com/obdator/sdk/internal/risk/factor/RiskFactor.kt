package com.obdator.sdk.internal.risk.factor

import com.obdator.sdk.internal.feature.ValueSupplier

/**
 * The base interface for all RiskFactors.
 */
internal interface RiskFactor : ValueSupplier
