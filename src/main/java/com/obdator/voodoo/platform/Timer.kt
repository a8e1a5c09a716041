@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.obdator.voodoo.platform

import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class Timer : ITimer {

    companion object {

        private const val STANDARD_DATE_FORMAT : String = "HH:mm:ss MM-dd-yyyy"

        // Time conversion constants
        private const val CONVERSION_SECOND_TO_MILLISECOND : Int = 1000
        private const val CONVERSION_MINUTE_TO_MILLISECOND : Int = 60000
        private const val CONVERSION_SECOND_TO_MINUTE : Int = 60
        fun convert(
                time : Long,
                timeFrom : ITimer.CONVERSION,
                timeTo : ITimer.CONVERSION
        ) : Long = when (timeTo) {

            /*
                To MILLISECOND
             */
            ITimer.CONVERSION.MILLISECOND -> when (timeFrom) {
                ITimer.CONVERSION.MILLISECOND -> time
                ITimer.CONVERSION.SECOND -> time * CONVERSION_SECOND_TO_MILLISECOND
                ITimer.CONVERSION.MINUTE -> time * CONVERSION_MINUTE_TO_MILLISECOND
            }

            /*
                To SECOND
             */
            ITimer.CONVERSION.SECOND -> when (timeFrom) {
                ITimer.CONVERSION.MILLISECOND -> time / CONVERSION_SECOND_TO_MILLISECOND
                ITimer.CONVERSION.SECOND -> time
                ITimer.CONVERSION.MINUTE -> time * CONVERSION_SECOND_TO_MINUTE
            }

            /*
                To MINUTE
             */
            ITimer.CONVERSION.MINUTE -> when (timeFrom) {
                ITimer.CONVERSION.MILLISECOND -> time / CONVERSION_MINUTE_TO_MILLISECOND
                ITimer.CONVERSION.SECOND -> time / CONVERSION_SECOND_TO_MINUTE
                ITimer.CONVERSION.MINUTE -> time
            }

        }

    }

    private val platformTimer : PlatformTimer = PlatformTimer()

    @ExperimentalTime
    private var clock : TimeSource.Monotonic = TimeSource.Monotonic

    @ExperimentalTime
    private lateinit var mark : TimeMark

    /**
     * calls [internalStart]
     */
    override fun start() {

        internalStart()

    }

    /**
     * sets [mark] to [clock] now
     */
    @ExperimentalTime
    private fun internalStart() {

        mark = clock.markNow()

    }

    /**
     * calls stop with [ITimer.CONVERSION.MILLISECOND] as the returnFormat
     */
    override fun stop(): Long = stop(ITimer.CONVERSION.MILLISECOND)

    /**
     * @see
     * CONVERT(LONG, CONVERSION, CONVERSION)
     * @see
     * INTERNALELAPSEDTIME()
     *
     * converts milliseconds to the selected [ITimer.CONVERSION] and returns that time as [Long]
     */
    override fun stop(returnFormat : ITimer.CONVERSION) : Long = convert(
            internalElapsedTime(),
            ITimer.CONVERSION.MILLISECOND,
            returnFormat
    )

    /**
     * @see
     * STANDARDDATE(STRING)
     *
     * fetches the [platformTimer]'s standard date using [STANDARD_DATE_FORMAT]
     *
     * @return the date
     *
     */
    override fun currentTime() : String = platformTimer.standardDate(STANDARD_DATE_FORMAT)

    /**
     * calls [internalElapsedTime]
     */
    override fun elapsedRealTime(): Long = internalElapsedTime()

    /**
     * [mark] is set to [clock]'s current mark if it hasn't been yet
     *
     * @return the mark's elapsedNow in milliseconds
     */
    @ExperimentalTime
    private fun internalElapsedTime() : Long {

        if (!this::mark.isInitialized) {

            mark = clock.markNow()

        }

        return mark.elapsedNow().inWholeMilliseconds

    }

}
