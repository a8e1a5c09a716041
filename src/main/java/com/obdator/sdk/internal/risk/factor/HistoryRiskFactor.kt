/*
 * Scores the DANGER detections kept in storage as ignored, quarantined or removed. The three lists
 * are merged, filtered and passed to the calculator. Only its summed score is added to the
 * incoming score, and no minimum-level floor is applied.
 */
package com.obdator.sdk.internal.risk.factor

import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.storage.DetectionStorageDAO
import com.obdator.sdk.internal.storage.IDetectionStorage

/**
 * RiskFactor that scores the ignored, quarantined and removed detections determined as dangerous.
 */
internal class HistoryRiskFactor :
    Feature2<Any, RiskFactorData>("History Risk Factor", RiskFactorData::class) {

    companion object

    private val detectionStorage by ServiceRegistry.resolveLazy<IDetectionStorage>()

    override fun onStart(dataIn: Any) {
        val riskFactorData = dataIn as RiskFactorData
        val riskScoreCalculator = RiskScoreCalculator()

        val hashes = ArrayList<DetectionStorageDAO>()

        // Each status is fetched separately, and the calculator weights them by 1.5, 1.3 and 0.2
        // with no source addend, so one ignored threat of weight 4.5 adds 6.75.
        hashes.addAll(detectionStorage.fetchDetectionDAOs(IMitigation.MITIGATION.IGNORED))
        hashes.addAll(detectionStorage.fetchDetectionDAOs(IMitigation.MITIGATION.QUARANTINED))
        hashes.addAll(detectionStorage.fetchDetectionDAOs(IMitigation.MITIGATION.REMOVED))

        val filteredHashes = hashes.filter {
            it.determination == IDetermination.DETERMINATION.DANGER.value
        }

        dataOut.score = riskFactorData.score + riskScoreCalculator.calculate(ArrayList(filteredHashes)).riskScore

        super.complete()
    }
}
