package com.obdator.sdk.internal.background

// This provides tools for scanning time from both external and internal interfaces
// for timers are saving timestamps.
// ElapsedTimer is a default implementation of this interface,
// so it can be used as a quick timer when the default is used.
interface TimeSource2 {
    /**
     * The different ways we can calculate time.
     */
    enum class TimeUnit2 {
        /**
         * ElapsedTimer always measures in MILLISECOND and reaches the larger units by integer
         * division, so any fraction is dropped.
         */
        MILLISECOND,
        SECOND,
        MINUTE,
    }

    /**
     * Grabs the local system time for display.
     */
    fun timestamp(): String

    /**
     * Reset the system timer.
     * This is the same as starting it.
     */
    fun reset()

    /**
     * Grab the elapsed time since we last started/stopped the timer.
     * You can choose different conversions.
     */
    fun elapsed(timeTo: TimeUnit2): Long
}
