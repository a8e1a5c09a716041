/*
 * Turns stored detections into a summed weighted score and the highest minimum risk level among
 * them. Each detection's category maps to a risk weight and a minimum level. That weight is
 * multiplied by a mitigation factor, and for unmitigated detections a source-type addend looked up
 * in detection storage is also added. Grouping by spyId only orders the iteration, so every
 * detection is still counted once. An empty list yields a score of 0.0 and the low-risk starting
 * level.
 */
package com.obdator.sdk.internal.risk.factor

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.data.IThreat
import com.obdator.sdk.data.RiskScore
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.NetworkApi
import com.obdator.sdk.internal.risk.IRiskFactor.MitigationWeight
import com.obdator.sdk.internal.risk.IRiskFactor.Result
import com.obdator.sdk.internal.risk.IRiskFactor.SourceType
import com.obdator.sdk.internal.storage.DetectionStorageDAO
import com.obdator.sdk.internal.storage.IDetectionStorage

/**
 * Calculates the risk score and the minimum risk level of a list of detections.
 */
internal class RiskScoreCalculator : IComponent {

    companion object {

        /**
         * Returns the first RISK whose inclusive range, widened to Double, contains the weight; a
         * weight inside no range makes first throw NoSuchElementException.
         */
        fun riskLevelOf(threatWeight: Double): RiskScore.RISK {
            return RiskScore.RISK.values().first { (it.range.first.toDouble()..it.range.last.toDouble()).contains(threatWeight) }
        }

        private fun weightByMitigation(
            threatWeight: Double,
            mitigation: MitigationWeight
        ): Double {
            return weightedScore(threatWeight, mitigation, SourceType.ISFILE)
        }

        @VisibleForTesting
        private fun weightedScore(
            threatWeight: Double,
            mitigation: MitigationWeight,
            sourceType: SourceType
        ): Double {
            // Example: a weight of 4.5 with ACTIVE 1.8 and ISAPP 0.1 gives 8.1 + 0.1 = 8.2, while
            // QUARANTINE with ISFILE gives 5.85.
            return threatWeight * mitigation.weight + sourceType.weight
        }
    }

    private val networkClient by ServiceRegistry.resolveLazy<NetworkApi>()
    private val detectionStorage by ServiceRegistry.resolveLazy<IDetectionStorage>()

    fun calculate(detectionsSearch: ArrayList<DetectionStorageDAO>): Result {
        // map threats
        val threatMapByCategory = detectionsSearch.groupBy { it.spyId }

        var riskLevel = RiskScore.RISK.LOW.range.first
        var riskScore = 0.0
        // begin calculation
        threatMapByCategory.keys.forEach { category ->
            threatMapByCategory[category]?.forEach { threat ->
                val threatCategory = IThreat.CATEGORY.get(threat.category)
                val weightedRisk = IThreat.CATEGORY.risk(threatCategory)

                // Mitigation values not matched below fall back to the unscaled risk weight.
                val weightedScore = when (threat.mitigation) {
                    // Only unmitigated detections cost a storage lookup to tell an installed app
                    // from a file.
                    IMitigation.MITIGATION.NONE.value -> weightedScore(
                        weightedRisk.risk.weight,
                        MitigationWeight.ACTIVE,
                        sourceTypeOf(threat)
                    )
                    IMitigation.MITIGATION.QUARANTINED.value -> weightByMitigation(
                        weightedRisk.risk.weight,
                        MitigationWeight.QUARANTINE
                    )
                    IMitigation.MITIGATION.IGNORED.value -> weightByMitigation(
                        weightedRisk.risk.weight,
                        MitigationWeight.IGNORE
                    )
                    IMitigation.MITIGATION.REMOVED.value -> weightByMitigation(
                        weightedRisk.risk.weight,
                        MitigationWeight.REMOVED
                    )
                    else -> weightedRisk.risk.weight
                }

                // Floor the calculated Risk Level value to the weighted floor value, if it is greater than the current
                if (weightedRisk.minRiskLevel > riskLevel) {
                    // Keeps the maximum over all detections, so one high-floor category sets the
                    // level regardless of order.
                    riskLevel = weightedRisk.minRiskLevel.toInt()
                }

                // Add the weighted score to the total
                riskScore += weightedScore
            }
        }

        // riskLevel holds integers and is converted to Double for the Result.
        return Result(riskScore, riskLevel.toDouble())
    }

    private fun sourceTypeOf(threat: DetectionStorageDAO): SourceType {
        // A detection found at an installed location counts as an app
        val detectionLocations: List<DetectionLocation> = detectionStorage.fetchDetectionLocations(threat.detectionUID)
        // A single installed location is enough to make the detection count as an app, which adds
        // 0.1 instead of 0.0.
        val isApp = detectionLocations.any { it.source == DetectionLocation.SOURCE.INSTALLED }
        if (isApp) return SourceType.ISAPP

        return SourceType.ISFILE
    }
}
