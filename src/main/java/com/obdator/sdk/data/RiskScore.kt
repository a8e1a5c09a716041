/*
 * Pairs a numeric score with a risk band; the bands split 0 to 100 into LOW 0..20, MEDIUM 21..60
 * and HIGH 61..100, each mapped to a color classification.
 */
package com.obdator.sdk.data

import kotlin.ranges.IntRange

class RiskScore(val score: Double, val risk: RISK) {

    enum class CLASSIFICATION(val id: Int, val color: String) {
        GREEN(0, "GREEN"),
        YELLOW(1, "YELLOW"),
        RED(2, "RED")
    }

    enum class RISK(
        val range: IntRange,
        val classification: CLASSIFICATION,
    ) {
        LOW(0..20, CLASSIFICATION.GREEN),
        MEDIUM(21..60, CLASSIFICATION.YELLOW),
        HIGH(61..100, CLASSIFICATION.RED)
    }
}
