/*
 * A one-shot worker that schedules ProtectionIdentificationWorker as unique periodic work named
 * "activeIdentification", running every 4 hours and only on an unmetered network. It hands the
 * request to WorkScheduler and waits for the enqueue to finish. It then logs the time from
 * TimeSource2 and returns success. Any exception along this path is logged and turned into
 * Result.failure.
 */
package com.obdator.sdk.internal.reqs

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger
import java.util.concurrent.TimeUnit

internal class ProtectionIdentificationDelayWorker constructor(
    context: Context,
    parameters: WorkerParameters
) : BackgroundWorker(context, parameters) {
    companion object DelayWorkerHelper

    private val activeIdentifier by ServiceRegistry.resolveLazy(WorkScheduler::class.java)

    private val logger by ServiceRegistry.resolveLazy(ILogger::class.java)

    private val config by ServiceRegistry.resolveLazy(TimeSource2::class.java)

    override suspend fun doWork(): Result {
        // UNMETERED keeps the periodic identification from running on metered connections such as
        // mobile data.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .build()
        val request = PeriodicWorkRequest.Builder(ProtectionIdentificationWorker::class.java, 4, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()
        return try {
            // Blocking on result.get() means an enqueue failure shows up here as an exception, so
            // the catch below can turn it into Result.failure instead of reporting success early.
            activeIdentifier.enqueuePeriodicWork("activeIdentification", request).result.get()
            logger.debug { "activeIdentification Enqueue ${config.timestamp()}" }
            Result.success()
        } catch (e: Exception) {
            logger.error(e) { e.message }
            Result.failure()
        }
    }
}
