package com.obdator.sdk.internal.background

import com.obdator.sdk.internal.background.BackgroundExecutor.TimeoutLevel
import com.obdator.sdk.internal.background.BackgroundExecutor.TimeoutLevel.NONE
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// This class handles running batches of background tasks.
// It can also time out individual tasks.
internal class BatchProcessor<T, V>(private val itemsToProcess: List<T>, private val itemProcessor: suspend (T) -> V?, private val itemProgress: (V?, Int) -> Unit, private val timeout: TimeoutLevel = NONE) : IComponent {

    private lateinit var jobManageLifecycle: Job
    private val logger: ILogger by ServiceRegistry.resolveLazy(ILogger::class.java)

    suspend fun process() {
        // A fresh Job per call gives this run's workers and feeder one parent, which the final
        // cancelAndJoin stops together.
        jobManageLifecycle = Job()
        // We can use the channels as feeders, and push more for progress updates.
        // inputs move through the workers; results holds the completed results.
        val results = Channel<V?>(BackgroundExecutor.getPoolSize())
        // Both channels are bounded to poolSize, so the feeder suspends once the workers fall
        // behind.
        val inputs = Channel<T>(BackgroundExecutor.getPoolSize())
        // If the run's Job ends (for example a worker fails), close results so the receive loop stops.
        jobManageLifecycle.invokeOnCompletion { results.close(it) }

        // This should match the amount of active threads we can run.
        repeat(BackgroundExecutor.getPoolSize()) {
            CoroutineScope(jobManageLifecycle).launch {
                while (isActive) {
                    val i = inputs.receive()
                    if (timeout == NONE)
                        results.send(itemProcessor(i))
                    else
                        try {
                            // The timeout covers both processing and sending the result, so a
                            // blocked send also counts against it.
                            withTimeout(timeout.timeoutMillis) {
                                results.send(itemProcessor(i))
                            }
                        } catch (e: TimeoutCancellationException) {
                            // A timed-out item still reports a (null) result so progress keeps counting.
                            logger.error(e) { e.message }
                            // Each item must produce exactly one send to results, or the receive loop
                            // below would wait forever.
                            results.send(null)
                        }
                }
            }
        }

        // The last few things are simply getting work and then–
        // emitting progress reports.
        CoroutineScope(jobManageLifecycle).launch {
            // Feeding runs in its own coroutine so this function can drain results at the same time;
            // with bounded channels, feeding inline would stall.
            itemsToProcess.forEach { i ->
                inputs.send(i)
            }
        }

        try {
            // This only gets for as many items we have.
            for (i in 0 until itemsToProcess.size) {
                // Results come in completion order, not input order; the number passed is how many
                // have finished. With five items it is 1 to 5. An empty list skips this loop.
                results.receive().let {
                    itemProgress(it, i + 1)
                }
            }
        } finally {
            // Just kill it all now.
            jobManageLifecycle.cancelAndJoin()
        }
    }
}
