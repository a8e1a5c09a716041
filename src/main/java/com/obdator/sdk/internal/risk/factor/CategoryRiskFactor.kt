/*
 * Scores the detections stored with no mitigation whose determination is DANGER. The calculator
 * sums their weighted scores and reports the highest minimum level among them. The incoming score
 * is raised to that level if it is lower, and the sum is added on top.
 */
package com.obdator.sdk.internal.risk.factor

import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.storage.IDetectionStorage

/**
 * RiskFactor that scores the active detections determined as dangerous.
 */
internal class CategoryRiskFactor :
    Feature2<Any, RiskFactorData>("Category Risk Factor", RiskFactorData::class) {

    private val detectionStorage by ServiceRegistry.resolveLazy<IDetectionStorage>()

    override fun onStart(dataIn: Any) {
        val riskFactorData = dataIn as RiskFactorData
        val riskScoreCalculator = RiskScoreCalculator()

        val detections = detectionStorage.fetchDetectionDAOs(IMitigation.MITIGATION.NONE).filter {
            it.determination == IDetermination.DETERMINATION.DANGER.value
        }

        val score = riskFactorData.score
        val result = riskScoreCalculator.calculate(ArrayList(detections))
        // Example: an incoming 2.0, a level of 5.0 and a sum of 8.2 give 5.0 + 8.2 = 13.2, while
        // an incoming 7.0 stays at 7.0 and gives 15.2.
        val newScore = if (score < result.level) result.level else score

        dataOut.score = newScore + result.riskScore

        super.complete()
    }

    private companion object
}
