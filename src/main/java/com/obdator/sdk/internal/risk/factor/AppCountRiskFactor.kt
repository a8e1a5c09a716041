package com.obdator.sdk.internal.risk.factor

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.storage.IDetectionStorage

/**
 * RiskFactor that calculates the risk factor by the number of applications
 * that are detected and still on the device.
 */
internal class AppCountRiskFactor :
    Feature2<Any, RiskFactorData>("AppCount Risk Factor", RiskFactorData::class) {

    /**
     * Thresholds of installed detected applications; each one reached adds to the risk score.
     */
    private enum class AppCountThreshold(val threshold: Int) {
        LOW_APP_COUNT(200),
        LOW_MEDIUM_APP_COUNT(250),
        MEDIUM_APP_COUNT(300),
        HIGH_MEDIUM_APP_COUNT(350),
        HIGH_APP_COUNT(400)
    }

    companion object {
        /**
         * Calculates the risk score by the number of installed detected applications.
         *
         * @param appCount number of installed detected applications
         */
        @VisibleForTesting
        private fun appCountScore(appCount: Int): Double {
            var riskScore = 0.0

            // Thresholds are inclusive and each one reached adds 2.0. For example, 320 apps reach
            // three thresholds and score 6.0, while 400 or more score 10.0.
            AppCountThreshold.values().forEach { threshold ->
                if (appCount >= threshold.threshold) riskScore += 2.0
            }

            return riskScore
        }
    }

    private val detectionStorage by ServiceRegistry.resolveLazy<IDetectionStorage>()

    /**
     * Method that completes this feature.
     */
    override fun onStart(dataIn: Any) {
        // The input must be a RiskFactorData, or this throws ClassCastException.
        val riskFactorData = dataIn as RiskFactorData

        val detectionsInStorage = ArrayList<Detection>()

        // Ignored detections are added alongside the default fetch, so ignored apps that are still
        // installed also count.
        detectionsInStorage.addAll(detectionStorage.fetchDetections(IMitigation.MITIGATION.IGNORED))
        detectionsInStorage.addAll(detectionStorage.fetchDetections())

        // Counts only detections that have an active INSTALLED location and that canRemove()
        // allows.
        val installedDetections =
            detectionsInStorage.filter { detection ->
                detection.locations.filter { it.active }.firstOrNull { it.source == DetectionLocation.SOURCE.INSTALLED } != null
                        && detection.canRemove()
            }

        // Adds to the incoming score, so earlier factors are kept.
        dataOut.score = riskFactorData.score + appCountScore(installedDetections.size)

        super.complete()
    }
}
