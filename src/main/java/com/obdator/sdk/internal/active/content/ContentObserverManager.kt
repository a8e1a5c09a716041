/*
 * Keeps one WorkManager job that watches the media content provider in step with an on/off flag.
 * applyEnabled hands off to enqueueWorker or cancelWorker. Both use the same unique work name, so
 * enqueueing replaces a pending request and cancelling removes it. The scheduler, timer and logger
 * are resolved lazily from ServiceRegistry on first use.
 */
package com.obdator.sdk.internal.active.content

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger

internal class ContentObserverManager @VisibleForTesting constructor() {
    companion object {
        /**
         * Shared instance that ActiveContentObserverState and ProtectionWorker both use, so they
         * act on the same unique work.
         */
        val INSTANCE = ContentObserverManager()
        /**
         * With descendants enabled, a change to any URI under this root can start the worker.
         */
        private val mediaUri: Uri = Uri.parse("content://media/")
        const val CONTENT_OBSERVER_WORKER_NAME = "Content observer Worker"
    }

    private val activeManagerLazy: Lazy<WorkScheduler> = ServiceRegistry.resolveLazy(WorkScheduler::class.java)
    val activeManager: WorkScheduler by activeManagerLazy

    private val backgroundManagerLazy: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val backgroundManager: TimeSource2 by backgroundManagerLazy

    private val loggerLazy: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)
    private val logger: ILogger by loggerLazy

    /**
     * Enqueue or Cancel a worker depending on enabled.
     * Ensures enabled and scheduled state are equivalent.
     *
     * @param enabled ensures worker is running when true
     */
    fun applyEnabled(enabled: Boolean): Boolean {
        backgroundManager.reset()
        if (enabled) {
            enqueueWorker()
            logger.debug { "${CONTENT_OBSERVER_WORKER_NAME} Started ${backgroundManager.elapsed(TimeSource2.TimeUnit2.MILLISECOND)}" }
            return true
        } else {
            cancelWorker()
            return false
        }
    }

    fun cancelWorker() {
        backgroundManager.reset()
        // get() waits for the cancellation result, so the log only follows a completed request,
        // and a failure surfaces here as an exception.
        activeManager
            .cancelUniqueWork2(CONTENT_OBSERVER_WORKER_NAME)
            .result
            .get()
        logger.info { "${CONTENT_OBSERVER_WORKER_NAME} Cancelled ${backgroundManager.timestamp()}" }
    }

    /**
     * Enqueues the worker, replacing any existing work of the same name.
     */
    fun enqueueWorker() {
        try {
            logger.info { "${CONTENT_OBSERVER_WORKER_NAME} ActiveContentUriObserver:ensureEnqueueContentObserverWorker started" }
            // A content URI trigger on a one-time request fires once, so the request must be
            // enqueued again to keep watching; ProtectionWorker does this.
            val request = OneTimeWorkRequest.Builder(ContentObserverWorker::class.java)
                .setConstraints(Constraints.Builder().addContentUriTrigger(mediaUri, true).build())
                .build()
            // REPLACE drops any pending request with this name, so at most one stays queued.
            activeManager
                .enqueueOneTimeWork(
                    CONTENT_OBSERVER_WORKER_NAME,
                    request,
                    ExistingWorkPolicy.REPLACE
                )

            logger.info { "${CONTENT_OBSERVER_WORKER_NAME} Requeued" }
        } catch (e: Exception) {
            logger.error { "${CONTENT_OBSERVER_WORKER_NAME} Exception occurred in ensureEnqueueContentObserverWorker: ${e.message}" }
            // Rethrown after logging so callers still see the failure.
            throw e
        }
    }


}
