/*
 * Declares a stopwatch-style timer: start it, then stop to read elapsed time in a chosen unit.
 */
package com.obdator.voodoo.platform

interface ITimer {
    enum class CONVERSION {
        MILLISECOND,
        SECOND,
        MINUTE
    }

    fun start()

    fun stop(returnFormat: CONVERSION = CONVERSION.MILLISECOND): Long

    fun stop(): Long

    fun elapsedRealTime(): Long

    fun currentTime(): String

}
