/*
 * A background worker whose only job is to schedule ProtectionWorker as recurring work every 15
 * minutes, with a connected-network constraint. doWork initializes from the app context and builds
 * the periodic request. It hands the request to WorkScheduler under the fixed name
 * activeSystemObserver and waits for the enqueue result before logging and reporting success.
 */
package com.obdator.sdk.internal.active.workflow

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

/**
 * Background Worker that enqueues the ProtectionWorker as periodic work every 15 minutes.
 *
 * Currently, this will enqueue the ProtectionWorker with a [NetworkType.CONNECTED] constraint.
 */
class ActiveIntervalScannerDelay(
    context: Context,
    parameters: WorkerParameters
) : BackgroundWorker(context, parameters) {
    companion object

    private val activeManagerLazy: Lazy<WorkScheduler> = ServiceRegistry.resolveLazy(WorkScheduler::class.java)
    private val activeManager: WorkScheduler by activeManagerLazy

    private val loggerLazy: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)
    private val logger: ILogger by loggerLazy

    private val backgroundManagerLazy: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val backgroundManager: TimeSource2 by backgroundManagerLazy

    override suspend fun doWork(): Result {
        initializeFromAppContext()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // 15 minutes is WorkManager's minimum repeat interval; a shorter value would be raised to
        // it.
        val myWork2 = PeriodicWorkRequest
            .Builder(ProtectionWorker::class.java, 15L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        // result.get() blocks this worker until the enqueue operation resolves, so an enqueue
        // failure is thrown here instead of the worker returning success.
        activeManager.enqueuePeriodicWork("activeSystemObserver", myWork2).result.get()
        logger.debug { "activeSystemObserver Enqueue ${backgroundManager.timestamp()}" }
        return Result.success()
    }
}
