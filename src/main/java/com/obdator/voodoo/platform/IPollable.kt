package com.obdator.voodoo.platform

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Contract for repeating suspend work on dispatcher until close is called.
 */
interface IPollable {

    /** The scheduler used to run message handling. */
    val dispatcher: CoroutineDispatcher

    /** Runs the work repeatedly, waiting pollDelay between runs */
    fun poll(pollDelay: Long, work: suspend () -> Unit)

    /**
     * Cancels polling.
     */
    fun close()
}
