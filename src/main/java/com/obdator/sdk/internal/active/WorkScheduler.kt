/*
 * Declares how androidx.work requests are enqueued and cancelled under unique tags.
 * Implementations supply the actual calls, and a default method adds keep-existing one-time
 * scheduling.
 */
package com.obdator.sdk.internal.active

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest

interface WorkScheduler {
    fun cancelUniqueWorks(vararg tag: String): Boolean

    fun enqueueOneTimeWork(
        tag: String,
        workRequest: OneTimeWorkRequest,
        existingWorkPolicy: ExistingWorkPolicy,
    ): Operation

    fun enqueuePeriodicWork(
        tag: String,
        workRequest: PeriodicWorkRequest,
    ): Operation

    fun cancelUniqueWork2(tag: String): Operation

    /**
     * Routes through the companion so every implementation gets KEEP behaviour: if unfinished
     * unique work with this tag already exists, the new request is dropped.
     */
    fun enqueueKeepOneTimeWork(tag: String, workRequest: OneTimeWorkRequest) =
        WorkSchedulerHelper.enqueueKeepOneTimeWork(this, tag, workRequest)

    companion object WorkSchedulerHelper {
        fun enqueueKeepOneTimeWork(
            workScheduler: WorkScheduler,
            tag: String,
            workRequest: OneTimeWorkRequest,
        ) = workScheduler.enqueueOneTimeWork(tag, workRequest, ExistingWorkPolicy.KEEP)
    }
}
