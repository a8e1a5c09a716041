/*
 * Schedules and cancels the cache sync through WorkScheduler using two unique work names.
 * "cacheSyncDelayed" is a one-time CacheDelayWorker started after an hour, and "cacheSync" is the
 * periodic work that worker later registers. Each call blocks on the scheduler's operation result,
 * logs any exception and turns it into a false return.
 */
package com.obdator.sdk.internal.cache

import androidx.work.OneTimeWorkRequest
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.injection.resolveLazy
import com.obdator.voodoo.platform.ILogger
import java.util.concurrent.TimeUnit

class CacheSyncScheduler: SyncScheduler {

    /* -- * -- * -- * -- * -- * -- * -- * -- * Composition * -- * -- * -- * -- * -- * -- * -- */

    private val activeManager by resolveLazy<WorkScheduler>()

    private val backgroundConfig by resolveLazy<TimeSource2>()

    private val logger by resolveLazy<ILogger>()

    /* -- * -- * -- * -- * -- * -- * -- * -- * Functionality * -- * -- * -- * -- * -- * -- * -- */

    override fun scheduleDelayedSync(): Boolean {

        // The first sync is postponed by an hour, and the six-hour periodic cycle only begins once
        // CacheDelayWorker runs.
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(CacheDelayWorker::class.java)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()

        val enqueuedCache = try {
            activeManager.enqueueKeepOneTimeWork("cacheSyncDelayed", oneTimeWorkRequest).result.get()
            logger.debug { "cacheSyncDelayed Started ${backgroundConfig.timestamp()}" }
            true
        } catch (ex: Exception) {
            logger.error(ex) { ex.message }
            false
        }

        return enqueuedCache
    }

    override fun cancelSync(): Boolean {

        // Both names are cancelled in separate try blocks, so an exception on "cacheSync" still
        // lets "cacheSyncDelayed" be cancelled.
        val cancelCacheSyncCancelled = try {
            activeManager.cancelUniqueWork2("cacheSync").result.get()
            logger.debug { "cacheSync Cancelled ${backgroundConfig.timestamp()}" }
            true
        } catch (ex: Exception) {
            logger.error(ex) { ex.message }
            false
        }

        val cancelDelayedCacheSyncCancelled = try {
            activeManager.cancelUniqueWork2("cacheSyncDelayed").result.get()
            logger.debug { "cacheSyncDelayed Cancelled ${backgroundConfig.timestamp()}" }
            true
        } catch (ex: Exception) {
            logger.error(ex) { ex.message }
            false
        }

        // Returns true if at least one cancellation completed. For example, if "cacheSync" throws
        // but "cacheSyncDelayed" succeeds, the result is still true.
        return cancelCacheSyncCancelled || cancelDelayedCacheSyncCancelled
    }

    companion object
}
