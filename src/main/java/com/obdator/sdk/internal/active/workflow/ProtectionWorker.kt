/*
 * Runs an active protection scan when triggered, then makes sure the media content observer is
 * scheduled again. runEnqueue builds a ProtectionWorkflow whose completion and failure callbacks
 * both set one flag. It starts a full scan if WRITE_EXTERNAL_STORAGE is granted and a quick scan
 * otherwise, then holds the thread until the flag is set. On API 24 and above, doWork then calls
 * cancelUniqueWorks on the observer's name and re-enqueues the observer worker when that returns
 * false.
 */
package com.obdator.sdk.internal.active.workflow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.active.content.ContentObserverManager
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.determination.ProtectionWorkflow
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.network.DeterminationScanner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [BackgroundWorker] for running an active protection scan in the background:
 * a full scan when writing to external storage is permitted, a quick scan otherwise.
 */
internal class ProtectionWorker(private val context: Context, parameters: WorkerParameters) : BackgroundWorker(context, parameters) {
    companion object {
        suspend fun runEnqueue(context: Context): ListenableWorker.Result {
            // An AtomicBoolean lets a write made on a callback's thread be seen by the loop below.
            val completed = AtomicBoolean(false)
            val protectionWorkflow = ProtectionWorkflow(context, onComplete = { completed.set(true) }, onFail = { completed.set(true) }, deepLinkEnabled = true)
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                protectionWorkflow.remediate(ScanOptions.ScanMode.FULL, DeterminationScanner.ScanAction.ACTIVE)
            } else {
                protectionWorkflow.remediate(ScanOptions.ScanMode.QUICK, DeterminationScanner.ScanAction.ACTIVE)
            }
            // Wait until the workflow reports completion or failure
            while (!completed.get()) { }
            return ListenableWorker.Result.success()
        }

    }

    override suspend fun doWork(): Result {
        initializeFromAppContext()
        Log.d("activeSystemObserver", "Enqueue Started")
        val result = runEnqueue(context)
        Log.d("activeSystemObserver", "Enqueue Complete")
        // Content URI triggers need API 24, which is why the requeue only runs on N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Requeue the content observer worker if it is not active
                val isObserver =
                    ContentObserverManager.INSTANCE.activeManager.cancelUniqueWorks(
                        ContentObserverManager.CONTENT_OBSERVER_WORKER_NAME
                    )
                if (!isObserver) {
                    Log.d("activeSystemObserver", "Active Detection was not active--requeueing")
                    ContentObserverManager.INSTANCE.enqueueWorker()
                }

        }

        return result
    }
}
