package com.obdator.sdk.internal.active

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger

internal class ActiveWorkScheduler : WorkScheduler, IComponent {
    private val logger: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)

    override fun enqueuePeriodicWork(uniqueWorkName: String, periodicWork: PeriodicWorkRequest): Operation {
        // With KEEP, if periodic work already exists under this name, the new request is dropped
        // and the existing schedule stays.
        return WorkManager.getInstance().enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, periodicWork)
    }

    override fun enqueueOneTimeWork(
        uniqueWorkName: String,
        request: OneTimeWorkRequest,
        existingWorkPolicy: ExistingWorkPolicy
    ): Operation {
        // The caller picks the conflict policy, so replacing or keeping queued work is decided per
        // call.
        return WorkManager.getInstance().beginUniqueWork(uniqueWorkName, existingWorkPolicy, request).enqueue()
    }

    // Returns true if any work queued under one of the given unique names has not finished yet.
    override fun cancelUniqueWorks(vararg uniqueWorkName: String): Boolean {
        // Errors while querying WorkManager are logged and treated as "no active work".
        try {
            // Names are checked in order; an empty argument list skips the loop and returns false.
            uniqueWorkName.forEach {
                // blocks until the work infos are available
                val result = WorkManager.getInstance().getWorkInfosForUniqueWork(it).get()

                for (item in result) {
                    logger.value.debug {
                        "ActiveWorkManager::isWorkActive: item state = ${item.state}"
                    }
                    // work that has not finished yet counts as active
                    if (!item.state.isFinished) {
                        // This returns on the first unfinished item, so later names are never
                        // queried.
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            logger.value.error(e) {
                "ActiveWorkManager::isWorkActive error: ${e}"
            }
        }
        return false
    }

    override fun cancelUniqueWork2(uniqueWorkName: String): Operation {
        // This cancels every work item under the name; the returned Operation reports when the
        // cancel has been applied.
        return WorkManager.getInstance().cancelUniqueWork(uniqueWorkName)
    }
}
