/*
 * Schedules a one-time worker with a one-hour initial delay through a WorkScheduler resolved from
 * ServiceRegistry, and cancels it along with the "activeIdentification" unique work. enqueue waits
 * for the scheduler's result, logs a timestamp, and returns false on any exception. cancel tries
 * the two names independently, so one failure does not stop the other.
 */
package com.obdator.sdk.internal.reqs

import androidx.work.OneTimeWorkRequest
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger
import java.util.concurrent.TimeUnit

/**
 * Schedules the delayed active identification work and cancels pending active identification work.
 */
class ReqsEnqueuer : Enqueuer {

    companion object {
        const val WORK_TAG_DELAYED_ACTIVE_IDENTIFICATION = "activeIdentificationDelayed"
    }

    /**
     * Resolved lazily, so the registry must already hold these services when enqueue or cancel
     * first runs.
     */
    private val workManager by ServiceRegistry.resolveLazy<WorkScheduler>()
    private val timer by ServiceRegistry.resolveLazy<TimeSource2>()
    private val log by ServiceRegistry.resolveLazy<ILogger>()

    override fun enqueue(): Boolean  {
        val work = OneTimeWorkRequest.Builder(ProtectionIdentificationDelayWorker::class.java)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()
        return try {
            // result.get() blocks the calling thread until the outcome is known; an exception
            // there goes to the catch and yields false.
            workManager.enqueueKeepOneTimeWork(
                WORK_TAG_DELAYED_ACTIVE_IDENTIFICATION,
                work
            ).result.get()
            log.debug { "$WORK_TAG_DELAYED_ACTIVE_IDENTIFICATION Started ${timer.timestamp()}" }
            true
        } catch (e: Exception) {
            log.error(e) { e.message }
            false
        }
    }
    override fun cancel(): Boolean  {
        // Becomes true if at least one of the two cancellations completes without throwing.
        var result = false
        try {
            workManager.cancelUniqueWork2("activeIdentification").result.get()
            log.debug { "activeIdentification Cancelled ${timer.timestamp()}" }
            result = true
        } catch (e: Exception) {
            log.error(e) { e.message }
        }
        try {
            workManager.cancelUniqueWork2(WORK_TAG_DELAYED_ACTIVE_IDENTIFICATION).result.get()
            log.debug { "$WORK_TAG_DELAYED_ACTIVE_IDENTIFICATION Cancelled ${timer.timestamp()}" }
            result = true
        } catch (e: Exception) {
            log.error(e) { e.message }
        }
        return result
    }
}
