package com.obdator.sdk.internal.background

import android.os.SystemClock
import com.obdator.sdk.internal.background.TimeSource2.TimeUnit2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//This is the service that can be used for actual timer implementation.
//This implements the default interfaces for handling timestamps.
internal class ElapsedTimer : TimeSource2 {
    companion object {
        private val FORMATTER = SimpleDateFormat(" HH:mm:ss MM-dd-yyyy", Locale.ENGLISH)
    }

    /**
     * Before the first reset, startTime is 0, so elapsed counts from device boot.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0

    // Get for the shorthand.
    override fun timestamp() =
        synchronized(FORMATTER) { FORMATTER.format(Date()) }

    // Resets the timer. This is effectively the same as just starting.
    override fun reset() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        startTime = SystemClock.elapsedRealtime()
        // We'll mark the timer invalid, it wasn't stopped properly.
        stopTime = 0
    }

    // This will either grab elapsed time (stopping the timer), and converting the time to how you want it.
    // We start in milliseconds and walk to where you want ya.
    // You can stop the timer, grab time, and then start it again.
    override fun elapsed(timeTo: TimeSource2.TimeUnit2): Long {
        // The first call freezes stopTime, and later calls return the same value until reset.
        if (stopTime == 0L)
            stopTime = SystemClock.elapsedRealtime()
        val v = stopTime - startTime
        // The source unit is fixed, so only the MILLISECOND branch of each inner when runs. For
        // example, 125000 ms gives 125 SECOND or 2 MINUTE.
        val timeFrom = TimeSource2.TimeUnit2.MILLISECOND
        return when (timeTo) {
            TimeUnit2.MILLISECOND -> {
                when (timeFrom) {
                    TimeUnit2.MILLISECOND -> v
                    TimeUnit2.SECOND -> v * 1000
                    TimeUnit2.MINUTE -> v * 60_000
                }
            }
            TimeUnit2.SECOND -> {
                when (timeFrom) {
                    TimeUnit2.MILLISECOND -> v / 1000
                    TimeUnit2.SECOND -> v
                    TimeUnit2.MINUTE -> v * 60
                }
            }
            TimeUnit2.MINUTE -> {
                when (timeFrom) {
                    TimeUnit2.MILLISECOND -> v / 60_000
                    TimeUnit2.SECOND -> v / 60
                    TimeUnit2.MINUTE -> v
                }
            }
        }
    }
}
