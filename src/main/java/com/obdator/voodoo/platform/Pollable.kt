package com.obdator.voodoo.platform

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Pollable(
        /** The scheduler used to run the poller.
         * Defaults to [Dispatchers.Default][CoroutineDispatcher].
         */
        override val dispatcher: CoroutineDispatcher = Dispatchers.Default):  IPollable {

    private val scope = CoroutineScope(dispatcher)
    private var job: Job? = null
    @Volatile
    internal var state = PollingState.OPEN


    @Synchronized
    override fun poll(pollDelay : Long, work: suspend () -> Unit) {

        // Polling a canceled instance reopens it and starts the work again.
        if (state == PollingState.CANCELED ) {
            setOpen()
        } else if (state == PollingState.BLOCKING) {
            // While a loop is running, further poll calls are ignored.
            return
        }

        setBlocking()
        // Start polling loop
        job = scope.launch {

            // Do work
            try {
                work.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed run does not end the polling loop
            }

            // Take a break
            delay(pollDelay)

            // Reopen unless canceled, then schedule the next run
            withContext(dispatcher) {
                // Close cancels this loop, which then ends here.
                synchronized(this@Pollable) {
                    if (isActive) {
                        setOpen()

                        poll(pollDelay, work)
                    }
                }
            }
        }
    }

    @Synchronized
    override fun close() {
        state = PollingState.CANCELED
        job?.cancel()
    }

    internal fun setOpen() {
        state = PollingState.OPEN
    }

    private fun setBlocking() {
        state = PollingState.BLOCKING
    }
}
