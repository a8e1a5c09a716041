/*
 * Runs a background worker when watched content URIs change. It resolves each triggered URI whose
 * path contains "file" to a filesystem path through the MediaStore DATA column and removes
 * duplicates. The ".apk" paths among them go to an active-protection scan. The scan is a chain of
 * FeatureWorkflow steps started in a background coroutine. Callbacks on ActiveProtectionComponent
 * store a result and raise a shared AtomicBoolean, which the worker thread polls. In every case,
 * including an exception, the worker finally asks ContentObserverManager to enqueue a worker
 * again.
 */
package com.obdator.sdk.internal.active.content

import android.annotation.SuppressLint
import android.content.Context
import android.provider.MediaStore
import androidx.work.WorkerParameters
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.background.BackgroundWorker
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.determination.ActivePathsWorkflow
import com.obdator.sdk.internal.determination.ActiveProtectionComponent
import com.obdator.sdk.internal.determination.DetermineFeature
import com.obdator.sdk.internal.determination.DetermineSyncFeature
import com.obdator.sdk.internal.determination.HashLocations
import com.obdator.sdk.internal.determination.ScanItemSync
import com.obdator.sdk.internal.determination.SyncPersistLocations
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.ConnectivityFeature
import com.obdator.sdk.internal.network.DeterminationScanner
import com.obdator.voodoo.platform.ILogger
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class ContentObserverWorker(
    private val context: Context,
    private val parameters: WorkerParameters
) : BackgroundWorker(context, parameters) {

    private val logger: ILogger by ServiceRegistry.resolveLazy(ILogger::class.java)
    /**
     * Used as a stopwatch: reset at the start of doWork and read after the scan ends to log the
     * elapsed milliseconds.
     */
    private val helper: TimeSource2 by ServiceRegistry.resolveLazy(TimeSource2::class.java)

    @SuppressLint("NewApi")
    override suspend fun doWork() : Result {
        try {
            logger.info { "Content observer Worker ContentObserverWorker::doWork started" }
            initializeFromAppContext()
            // Reset before resolving URIs, so the logged time covers both URI resolution and the
            // scan.
            helper.reset()

            logger.debug { "Content observer Worker Triggered with following files:" }

            val fileSet = HashSet<String>()

            // Entries that are null or have a null path fail the comparison with true and are
            // skipped.
            parameters.triggeredContentUris.filter { it?.path?.contains("file") == true }.forEach {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = context.contentResolver.query(it, projection, null, null, null)
                // A null cursor, a cursor with no rows or a null column yields no path, and such a
                // URI is dropped by the check below.
                var fileData = if (cursor?.moveToFirst() == true) {
                    cursor.getString(0) ?: ""
                } else {""}
                cursor?.close()

                // HashSet.add returns false for a path already seen, so two URIs resolving to the
                // same file are logged and scanned only once.
                if (fileData.isNotEmpty() && fileSet.add(fileData)) {
                    logger.debug { "Content observer Worker $fileData" }
                }
            }

            logger.info { if (fileSet.isEmpty()) "Content observer Worker there were no resolved files to process" else "Content observer Worker Content Scan STARTED" }

            // process the file/s
            if (fileSet.isNotEmpty()) {
                // Blocks until the scan callbacks fire or the polling limit in scanPaths is hit,
                // then returns that result instead of the default success below.
                val result = scanPaths(context, fileSet)
                logger.info { "Content observer Worker Content Scan ENDED ${helper.elapsed(TimeSource2.TimeUnit2.MILLISECOND)}" }
                return result
            }
        } catch (exception: Exception) {
            logger.error { "Content observer Worker Exception occurred: ${exception.message}" }
            // Rethrown after logging; the finally block still runs first.
            throw exception
        } finally {
            // Runs after a scan, after an empty trigger set and after an exception alike.
            ContentObserverManager.INSTANCE.enqueueWorker()
        }
        // Reached only when no triggered URI resolved to a path.
        return Result.success()
    }

    @Throws(InterruptedException::class)
    private fun scanPaths(context: Context, paths: Collection<String>): Result {
        // Stays success unless a callback overwrites it. The callbacks write it from another
        // thread before setting done, so the poller sees the written value once it reads done as
        // true.
        var result: Result = Result.success()
        val done = AtomicBoolean(false)
        // The first lambda is the completion callback and the second the failure callback; each
        // records its outcome and then ends the wait loop.
        val component = ActiveProtectionComponent(
            context,
            { result = Result.success(); done.set(true) },
            { result = Result.failure(); done.set(true) }
        )
        // run the scan in the background
        BackgroundExecutor.createScope().launch {
            try {
                // 120000 ms is two minutes. Because start() may return while the workflow still
                // runs, the polling loop below has its own two-minute limit.
                withTimeout(120000L) {
                    // Uses contains, not endsWith, so both "/sdcard/app.apk" and
                    // "/sdcard/app.apk.txt" pass the filter.
                    val workRequests =
                        paths.filter { it.contains(".apk") }
                    if (workRequests.isNotEmpty()) {
                        val connectivity = ConnectivityFeature(component.context, ConnectivityFeature.ConnectionType.ALL)
                        val activePaths = ActivePathsWorkflow(workRequests)
                        val scanItemSync = ScanItemSync()
                        val hashLocations = HashLocations()
                        val syncPersistLocations = SyncPersistLocations()
                        val determine = DetermineFeature(DeterminationScanner.ScanAction.ACTIVE)
                        val determineSync = DetermineSyncFeature()
                        // On COMPLETE, each step hands off to the next: connectivity, component
                        // permissions, active paths, scan item sync, hash locations, persist
                        // locations, determine, determine sync. The two actions passed to build
                        // receive the component.
                        component.workflow = FeatureWorkflow.Builder().apply {
                            addTransition(
                                connectivity,
                                Feature2.Transition.COMPLETE,
                                component.permissions
                            )
                            addTransition(
                                component.permissions,
                                Feature2.Transition.COMPLETE,
                                activePaths
                            )
                            addTransition(
                                activePaths,
                                Feature2.Transition.COMPLETE,
                                scanItemSync
                            )
                            addTransition(
                                scanItemSync,
                                Feature2.Transition.COMPLETE,
                                hashLocations
                            )
                            addTransition(
                                hashLocations,
                                Feature2.Transition.COMPLETE,
                                syncPersistLocations
                            )
                            addTransition(
                                syncPersistLocations,
                                Feature2.Transition.COMPLETE,
                                determine
                            )
                            addTransition(
                                determine,
                                Feature2.Transition.COMPLETE,
                                determineSync
                            )
                        }.build(
                            ActiveProtectionComponent.ProtectionCompleteAction(component),
                            ActiveProtectionComponent.ProtectionFailAction(component)
                        )

                        component.workflow.start()
                    } else {
                        // With no .apk paths, nothing is scanned and the default success is
                        // returned.
                        done.set(true)
                    }
                }
            } catch (timeoutException: TimeoutCancellationException) {
                logger.error { "Content observer Worker Timeout Exception occurred in startTriggerContentScan" }
                // Thrown inside the launched coroutine, so it never reaches doWork. done stays
                // false, and the polling loop ends the wait at its own limit.
                throw timeoutException
            } catch (e: Exception) {
                logger.error { "Content observer Worker Exception occurred in startTriggerContentScan: ${e.message}" }
                throw e
            }
        }

        // we need to prevent the Worker from freeing its thread while the scan is running
        // since the workflow is async our Work will be completed before the workflow is finished
        // unless we wait (in this case the Workflow will fire the Callbacks once it completes)
        var runtime = 0L
        // Blocks the worker thread in 10 ms steps. Runtime first exceeds 120000 at 120010, after
        // 12001 sleeps, and the method then returns failure.
        while (!done.get()) {
            Thread.sleep(10L) //sleep for 10 ms
            runtime += 10L //count the time waited so far
            // give up after 2 minutes
            if (runtime > 120000L){
                logger.error { "Content observer Worker startTriggerScan timed out" }
                return Result.failure()
            }
        }

        // Holds whatever the callback that fired last stored, or success if no .apk path was
        // found.
        return result
    }

    companion object
}
