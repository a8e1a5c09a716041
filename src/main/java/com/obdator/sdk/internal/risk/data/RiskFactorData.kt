package com.obdator.sdk.internal.risk.data

/**
 * Data object that retains the risk score data.
 */
internal class RiskFactorData {

    /**
     * The risk score.
     */
    var score = 0.0
}
