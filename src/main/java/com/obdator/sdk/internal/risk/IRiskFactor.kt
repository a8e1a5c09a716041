/*
 * Holds the constant weights the risk factors combine: per-threat base weights, mitigation
 * multipliers and source-type addends, plus the Result pair of a summed score and a minimum risk
 * level.
 */
package com.obdator.sdk.internal.risk

interface IRiskFactor {

    class Result(val riskScore: Double, val level: Double)

    enum class ThreatWeight(val weight: Double) {
        ROOTKIT(6.0),
        WORM(5.5),
        TROJAN(4.5),
        SPYWARE(4.5),
        SYSTEM_MONITOR(3.8),
        ADWARE(3.2),
        PUA(1.0),
        UNKNOWN_SOURCES(5.0),
        USB_DEBUGGING(6.5),
        EMULATOR(5.5),
        HIGH_APPLICATION_COUNT(2.2),
        ROOTED(100.0),
        MALWARE(3.0),
        ZERO(0.0)
    }

    /**
     * Multiplies a threat's base weight, so REMOVED at 0.2 shrinks a weight of 4.5 to 0.9.
     */
    enum class MitigationWeight(val weight: Double) {
        ACTIVE(1.8),
        QUARANTINE(1.3),
        IGNORE(1.5),
        REMOVED(0.2)
    }

    enum class SourceType(val weight: Double) {
        ISFILE(0.0),
        ISAPP(0.1),
        ISMULTIPLE(0.1),
    }
}
