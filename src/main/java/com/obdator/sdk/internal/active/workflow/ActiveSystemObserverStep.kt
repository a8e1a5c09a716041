/*
 * Provides the first node of the active protection workflow: it schedules or cancels observer work
 * through the injected WorkScheduler, then reports completion.
 */
package com.obdator.sdk.internal.active.workflow

import androidx.work.OneTimeWorkRequest
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry
import java.util.concurrent.TimeUnit

/**
 * When enabled, enqueues [ActiveIntervalScannerDelay] with a two minute initial delay. When disabled, cancels
 * the delayed observer work and the observer work. Completes in either case.
 */
internal class ActiveSystemObserverStep(private val enabled: Boolean)
                      : Feature2<Any, Any>("Active System Observers", Any::class)
{

    // injections ------------------------------------------------------------------------------------------------
    private val detectorLazy: Lazy<WorkScheduler> = ServiceRegistry.resolveLazy(WorkScheduler::class.java)
    /**
     * Both dependencies are resolved from ServiceRegistry on first use. The time source only
     * supplies timestamps for the debug logs.
     */
    private val detector: WorkScheduler
        get() = detectorLazy.value
    private val backgroundLazy: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val backgroundScanner: TimeSource2
        get() = backgroundLazy.value

    // feature overrides -----------------------------------------------------------------------------------------
    override fun onStart(dataIn: Any)
    {
        // Enqueue the delayed observer with a two minute delay.
        if (enabled) {
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(ActiveIntervalScannerDelay::class.java)
                    .setInitialDelay(2, TimeUnit.MINUTES)
                    .build()
            // Calling get() on the result blocks onStart until the scheduler has handled the
            // request, so the log line and complete() come after the enqueue.
            try {
                detector.enqueueKeepOneTimeWork(
                        "activeSystemObserverDelayed",
                        oneTimeWorkRequest
                ).result.get()
                log.debug { "activeSystemObserverDelayed SStarted ${backgroundScanner.timestamp()}" }
            } catch (e: Exception) {
                // Errors are only logged and the step still completes, so the workflow's FAILED
                // transition is not taken from here.
                log.error (e) { e.message }
            }
        }
        else {
            // Cancel both the delayed and the regular observer work.
            try {
                detector.cancelUniqueWork2("activeSystemObserverDelayed").result.get()
                log.debug { "activeSystemObserverDelayed Cancelled ${backgroundScanner.timestamp()}" }
            } catch (e: Exception) {
                log.error (e) { e.message }
            }
            // Separate try blocks make sure that a failure cancelling the delayed work does not
            // skip cancelling the regular observer work.
            try {
                detector.cancelUniqueWork2("activeSystemObserver").result.get()
                log.debug { "activeSystemObserver Cancelled ${backgroundScanner.timestamp()}" }
            } catch (e: Exception) {
                log.error (e) { e.message }
            }
        }
        // Reached on every path, whether enabled or not.
        complete()
    }
}
