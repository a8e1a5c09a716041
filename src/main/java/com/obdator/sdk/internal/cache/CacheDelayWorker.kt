/*
 * Runs once as the delayed step of the cache sync chain. When the one-hour request from
 * CacheSyncScheduler fires, it registers a periodic CacheWorker request under the unique name
 * "cacheSync". Any exception from enqueueing or waiting returns a failure result instead of
 * success.
 */
package com.obdator.sdk.internal.cache

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.injection.resolveLazy
import com.obdator.voodoo.platform.ILogger
import java.util.concurrent.TimeUnit

/**
 * Enqueues the periodic cache sync, which runs every 6 hours on a connected network.
 */
class CacheDelayWorker(context: Context, parameters: WorkerParameters) :
    BackgroundWorker(context, parameters) {

    /* -- * -- * -- * -- * -- * -- * -- * -- * Composition * -- * -- * -- * -- * -- * -- * -- */

    private val activeWorkScheduler by resolveLazy<WorkScheduler>()

    private val logger by resolveLazy<ILogger>()

    private val backgroundConfig by resolveLazy<TimeSource2>()

    /* -- * -- * -- * -- * -- * -- * -- * -- * Functionality * -- * -- * -- * -- * -- * -- * -- */

    override suspend fun doWork(): Result {

        // The only constraint is a connected network, so each six-hour run waits until one is
        // available.
        val withTimer: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            CacheWorker::class.java,
            6, TimeUnit.HOURS
        )
            .setConstraints(withTimer)
            .build()

        try {
            // Blocking on the operation's result makes a failed registration throw here, before
            // the worker reports success.
            activeWorkScheduler.enqueuePeriodicWork(
                "cacheSync",
                periodicWorkRequest
            ).result.get()
            logger.debug { "cacheSync Enqueue ${backgroundConfig.timestamp()}" }
        } catch (ex: Exception) {
            logger.error(ex) { ex.message }
            return Result.failure()
        }

        return Result.success()
    }

    companion object
}
