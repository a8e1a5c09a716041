/*
 * Runs one cache sync as the body of the periodic "cacheSync" work. It launches
 * CacheAction.execute on a background scope, spins until either callback sets the shared flag,
 * then returns success whichever callback fired.
 */
package com.obdator.sdk.internal.cache

import android.content.Context
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.cache.feature.CacheAction
import com.obdator.sdk.internal.injection.resolveLazy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class CacheWorker(context: Context, parameters: WorkerParameters) :
    BackgroundWorker(context, parameters) {

    private val syncTask by resolveLazy<CacheAction>()

    override suspend fun doWork(): Result {

        initializeFromAppContext()

        // The callbacks write this flag from the coroutine while the worker's thread reads it, and
        // the atomic makes that write visible to the loop.
        val hasReturned = AtomicBoolean(false)

        BackgroundExecutor.createScope().launch {
            syncTask.execute(
                { hasReturned.set(true) },
                { hasReturned.set(true) })
        }

        // Blocks until the sync reports either success or failure
        while (!hasReturned.get()) { }

        return Result.success()
    }
}
