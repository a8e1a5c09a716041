/*
 * Runs one ReqCollectionService collection in a background coroutine scope. The worker thread is
 * held until either callback marks the collection done, and the worker then reports success.
 */
package com.obdator.sdk.internal.reqs

import android.content.Context
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.reqs.processor.ReqCollectionService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

internal class ProtectionIdentificationWorker constructor(
    context: Context,
    parameters: WorkerParameters
) : BackgroundWorker(context, parameters) {

    private val identifier by ServiceRegistry.resolveLazy(ReqCollectionService::class.java)
    override suspend fun doWork(): Result {
        // This runs first; identifier is resolved lazily on its first use inside the coroutine,
        // which comes after this call.
        initializeFromAppContext()
        // An AtomicBoolean lets the loop below see the flag set from the coroutine's thread.
        val done = AtomicBoolean(false)
        BackgroundExecutor.createScope().launch {
            // The first lambda and the second both set the same flag, so the worker cannot tell
            // which one fired.
            identifier.collect({ done.set(true) }, { done.set(true) })
        }
        // Spins until the identification reports either success or failure
        while (!done.get()) {}
        // Success is returned whichever callback fired, so WorkManager sees a failed collection as
        // a completed run.
        return Result.success()
    }
}
