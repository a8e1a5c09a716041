/*
 * Describes a detected threat by its category. The nested enum ties each category id to a risk
 * weight, a minimum risk level taken from the RiskScore bands, and string resource ids for its
 * name and description. Implementations supply only threatCategory. The default methods look up an
 * IDetectionRequest from ServiceRegistry on every call and pass that category to it to get the
 * display text.
 */
package com.obdator.sdk.data

import com.obdator.sdk.R
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.IDetectionRequest
import com.obdator.sdk.internal.risk.IRiskFactor

interface IThreat {

    /**
     * Ids are distinct across entries, so an id alone picks a category; minRiskLevel is a band
     * bound turned into a Double, e.g. HIGH.range.first gives 61.0.
     */
    enum class CATEGORY(
        val id:Int,
        val risk: IRiskFactor.ThreatWeight,
        val minRiskLevel: Double,
        val title: Int,
        val description: Int
    ) {
        Trojan(
            1,
            IRiskFactor.ThreatWeight.TROJAN,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_trojan,
            R.string.webroot_threat_category_description_trojan
        ),
        Adware(
            2,
            IRiskFactor.ThreatWeight.ADWARE,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_adware,
            R.string.webroot_threat_category_description_adware
        ),
        SystemMonitor(
            3,
            IRiskFactor.ThreatWeight.SYSTEM_MONITOR,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_system_monitor,
            R.string.webroot_threat_category_description_system_monitor
        ),
        /**
         * The only category whose minimum is the MEDIUM band start, 21.0, instead of 61.0.
         */
        PUA(
            4,
            IRiskFactor.ThreatWeight.PUA,
            RiskScore.RISK.MEDIUM.range.first.toDouble(),
            R.string.webroot_threat_category_name_pua,
            R.string.webroot_threat_category_description_pua
        ),
        Worm(
            5,
            IRiskFactor.ThreatWeight.WORM,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_worm,
            R.string.webroot_threat_category_description_worm
        ),
        Rootkit(
            6,
            IRiskFactor.ThreatWeight.ROOTKIT,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_rootkit,
            R.string.webroot_threat_category_description_rootkit
        ),
        Spyware(
            7,
            IRiskFactor.ThreatWeight.SPYWARE,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_spyware,
            R.string.webroot_threat_category_description_spyware
        ),
        Malware(
            8,
            IRiskFactor.ThreatWeight.MALWARE,
            RiskScore.RISK.HIGH.range.first.toDouble(),
            R.string.webroot_threat_category_name_malware,
            R.string.webroot_threat_category_description_generic
        ),
        /**
         * Benign and NA carry zero weight and a minimum of 20.0, the top of the LOW band, and they
         * share the same name and description resources.
         */
        Benign(
            9,
            IRiskFactor.ThreatWeight.ZERO,
            RiskScore.RISK.LOW.range.last.toDouble(),
            R.string.webroot_threat_category_name_benign,
            R.string.webroot_threat_category_description_benign
        ),
        NA(
            100,
            IRiskFactor.ThreatWeight.ZERO,
            RiskScore.RISK.LOW.range.last.toDouble(),
            R.string.webroot_threat_category_name_benign,
            R.string.webroot_threat_category_description_benign
        );

        companion object {
            /**
             * Returns the entry with a matching id; a null or unmatched id, such as 42, yields
             * Adware rather than null or an exception.
             */
            fun get(id: Int?): CATEGORY {
                return CATEGORY.values().firstOrNull { element ->
                    element.id == id
                } ?: Adware
            }

            /**
             * Looks the category up again by its own id; because ids are distinct and the argument
             * is itself an entry, first always finds the argument.
             */
            fun risk(category: CATEGORY): CATEGORY {
                return CATEGORY.values().first { it.id == category.id }
            }
        }


    }

    fun threatDescription(): String {
        val repository = ServiceRegistry.resolve(IDetectionRequest::class.java);
        return repository.threatDescription(threatCategory)
    }

    fun threatType(): String {
        val repository = ServiceRegistry.resolve(IDetectionRequest::class.java);
        return repository.threatType(threatCategory)
    }

    var threatCategory: CATEGORY
}
