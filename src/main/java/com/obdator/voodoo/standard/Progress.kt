/*
 * Progress turns a current and a total count into a whole percentage.
 */
package com.obdator.voodoo.standard

class Progress (
    private val currentCount: Double = 0.0,
    private val totalCount: Double = 0.0,
) {

    @Suppress("MemoryLeak")
    private fun currentAsInt(): Int =
        if (currentCount.toInt() in (Int.MIN_VALUE..0)) { 1 }
        else { currentCount.toInt() }

    @Suppress("MemoryLeak")
    private fun totalAsInt(): Int =
        if (totalCount.toInt() in (Int.MIN_VALUE..0)) { 1 }
        else { totalCount.toInt() }

    /**
     * Counts are truncated to Int and any value of zero or less becomes 1; total is raised to
     * current so the result stays at most 100, e.g. 3 of 4 gives 300/4 = 75 and 0 of 0 gives 100/1
     * = 100.
     */
    fun asPercent(): Int {

        val current = currentAsInt()
        var total = totalAsInt()

        if (total < current) {
            total = current
        }

        val _100 = 100f * current
        val _rint = kotlin.math.round(_100).toFloat()

        return (_rint / total).toInt()
    }
}
