package com.obdator.sdk.internal.detection.model

import com.obdator.sdk.axis.model.Determination
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IThreat
import java.util.Locale

import kotlin.collections.emptyList

internal class DetectionResult {
    /*
     * The list of detections found
     */
    var detections: List<Detection> = emptyList()

    /*
     * The list of threats found
     */
    var threats: ArrayList<ThreatEntry> = ArrayList()

    class ThreatEntry {
        /*
         * The threat name
         */
        var name: String = ""

        /*
         * The determination
         */
        var determination: Determination.Verdict = Determination.Verdict.U

        /*
         * A description of the threat
         */
        var description: String = ""

        /*
         * The severity
         */
        var severity: Int = 0
    }

    companion object VerdictMapper {
        /**
         * The when lists every Verdict with no else, so a new Verdict value will not compile until
         * it is mapped. P and B map to DANGER; U and G map to SAFE.
         */
        internal fun toDetermination(determinationEnum: Determination.Verdict): IDetermination.DETERMINATION {
            return when (determinationEnum) {
                Determination.Verdict.P, Determination.Verdict.B -> IDetermination.DETERMINATION.DANGER
                Determination.Verdict.U, Determination.Verdict.G -> IDetermination.DETERMINATION.SAFE
            }
        }

        /**
         * Matching ignores case using the root locale, so "System Monitor" maps to
         * SystemMonitor. Unknown categories and "whitelist" both map to Benign.
         */
        internal fun toCategory(spyCategory: String): IThreat.CATEGORY {
            val categoryMap: HashMap<String, IThreat.CATEGORY> = HashMap<String, IThreat.CATEGORY>().apply {
                this["adware"] = IThreat.CATEGORY.Adware
                this["malware"] = IThreat.CATEGORY.Malware
                this["pua"] = IThreat.CATEGORY.PUA
                this["rootkit"] = IThreat.CATEGORY.Rootkit
                this["spyware"] = IThreat.CATEGORY.Spyware
                this["system monitor"] = IThreat.CATEGORY.SystemMonitor
                this["trojan"] = IThreat.CATEGORY.Trojan
                this["whitelist"] = IThreat.CATEGORY.Benign
                this["worm"] = IThreat.CATEGORY.Worm
            }

            return categoryMap[spyCategory.lowercase(Locale.ROOT)] ?: IThreat.CATEGORY.Benign
        }
    }
}
