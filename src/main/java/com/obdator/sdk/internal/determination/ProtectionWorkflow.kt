/*
 * Builds and starts a chain of scan features whenever remediate is called, with each feature's
 * COMPLETE transition starting the next one. QUICK scans go straight from the connectivity check
 * to item gathering, while every other mode passes through the storage permission task first.
 * While hashing runs, progress is sent to the event handler as ProtectionProgress, skipping
 * repeated values by comparing against lastProgress. On success, the workflow callback dispatches
 * a ProtectionAlert, may launch remediation when deep linking is enabled, and logs a completion
 * event with the elapsed time. resolve stops a workflow that was started, and lastProgress and
 * stepCount are shared state that each run resets.
 */
package com.obdator.sdk.internal.determination

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.ProtectionAlert
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.event.ProtectionProgress
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.Feature2.Transition.COMPLETE
import com.obdator.sdk.internal.feature.FeatureSuccess
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.mitigation.DetectionMitigator
import com.obdator.sdk.internal.network.ConnectivityFeature
import com.obdator.sdk.internal.network.ConnectivityFeature.ConnectionType
import com.obdator.sdk.internal.network.DeterminationScanner.ScanAction
import com.obdator.sdk.internal.permissions.PermissionGroups
import com.obdator.sdk.internal.permissions.PermissionsTask
import com.obdator.sdk.internal.protection.events.ProtectionEventHandler
import com.obdator.sdk.internal.detection.model.ScanOptions.ScanMode
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.sdk.internal.util.NotificationPoster
import com.obdator.voodoo.platform.ILogger

/**
 * Runs a protection scan as a chain of features:
 * connectivity check, storage permission (full scans only), item gathering,
 * tracker synchronization, hashing, persistence and determination.
 */
internal class ProtectionWorkflow(
    private val context: Context,
    private var onComplete: ((FeatureSuccess) -> Unit)? = null,
    private var onFail: ((Event.Fail) -> Unit)? = null,
    private val deepLinkEnabled: Boolean = false
) : DetectionMitigator, NotificationPoster, ActiveProtectionRemediator, IComponent {

    /**
     * These services are resolved through ServiceRegistry delegates when first used, so the
     * registry must hold them before a run touches them.
     */
    private val logger by ServiceRegistry.resolveLazy(ILogger::class.java)
    private val background by ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val detectionStorage by ServiceRegistry.resolveLazy(IDetectionStorage::class.java)
    private val repository by ServiceRegistry.resolveLazy(ProtectionEventHandler::class.java)
    /**
     * Created once for each instance, so every non-QUICK run reuses the same permission task.
     */
    private val storagePermission = PermissionsTask(context, PermissionGroups.PermissionGroup.EXTERNAL_STORAGE)

    // keep track of how much progress has been posted
    var lastProgress = 0

    // The workflow
    lateinit var workflow: FeatureWorkflow
    /**
     * Set to zero at the start of each run and incremented on each dispatched progress update and
     * each success callback; this class only writes it.
     */
    private var stepCount = 0

    /**
     * Stops the workflow if one was started
     */
    private fun cancelWorkflow(): Unit? {
        // Without this guard, calling resolve before any remediate would read an uninitialized
        // lateinit and throw UninitializedPropertyAccessException.
        if (::workflow.isInitialized) {
            workflow.stop()
        }
        // Returns Unit whether or not a workflow existed, so callers of resolve always get a
        // non-null result.
        return Unit
    }

    override fun resolve() = cancelWorkflow()

    override fun remediate(scanMode: ScanMode, scanAction: ScanAction): Unit? = startWorkflow(scanMode, scanAction)

    /**
     * Build workflow for the given scan mode and start it
     */
    private fun startWorkflow(scanMode: ScanMode, scanAction: ScanAction) {
        // Resets the time source so that the elapsed seconds logged in reportCompletion cover only
        // this run.
        background.reset()
        stepCount = 0
        val featureBuilder = FeatureWorkflow.Builder()
        val connectivityFeature = ConnectivityFeature(context, ConnectionType.ALL)
        val gatherItems = ProtectionScan(context, scanMode, deepLinkEnabled)
        // Passes true only for FULL scans; QUICK and any other mode pass false.
        val synchronizeTracker = ScanItemSync(scanMode == ScanMode.FULL)
        val collectHashes = HashLocations { detection, result ->
            if (result.current > lastProgress && result.current != lastProgress) {
                incrementCount()
                ProtectionProgress()
                    .apply {
                        current = result.current
                        total = result.total
                        currentScanItem = detection
                    }.also {
                        repository.dispatchProgress(it)
                    }
                // Both workflow callbacks set this back to 0 so that the next run's first update
                // is not suppressed.
                lastProgress = result.current
            }
        }
        val listSyncPersist = SyncPersistLocations()
        val determineFeature = DetermineFeature(scanAction)
        val determineSyncFeature = DetermineSyncFeature()

        // QUICK is the only mode that skips the storage permission step.
        if (scanMode == ScanMode.QUICK) {
            featureBuilder.addTransition(connectivityFeature, COMPLETE, gatherItems)
        } else {
            featureBuilder.addTransition(connectivityFeature, COMPLETE, storagePermission)
            featureBuilder.addTransition(storagePermission, COMPLETE, gatherItems)
        }
        // From here the chain is linear, ending at determineSyncFeature, whose output the success
        // callback reads.
        featureBuilder.addTransition(gatherItems, COMPLETE, synchronizeTracker)
        featureBuilder.addTransition(synchronizeTracker, COMPLETE, collectHashes)
        featureBuilder.addTransition(collectHashes, COMPLETE, listSyncPersist)
        featureBuilder.addTransition(listSyncPersist, COMPLETE, determineFeature)
        featureBuilder.addTransition(determineFeature, COMPLETE, determineSyncFeature)

        // When success is false, this callback only resets lastProgress and increments stepCount;
        // nothing is dispatched and onComplete is not invoked.
        workflow = featureBuilder.build(
            callback = { feature, lastFeature, success ->
                lastProgress = 0
                incrementCount()
                if (success) {
                    // The alert is built from getDangerUnmitigated before any deep-link
                    // remediation is launched.
                    val activeDetections = getDangerUnmitigated()
                    val detectionAlert = ProtectionAlert(activeDetections)

                    // Remediation is launched only when deep linking is on, the run ended at
                    // DetermineSyncFeature, and filterDanger leaves at least one detection.
                    if (deepLinkEnabled && lastFeature is DetermineSyncFeature) {
                        val allDetections = lastFeature.dataOut.detections
                        val threats: List<Detection> = DetectionMitigator.DetectionQueries.filterDanger(allDetections)
                        if (threats.isNotEmpty()) {
                            ActiveProtectionComponent.RemediationIntents.launchRemediation(
                                context,
                                ServiceRegistry.resolve(IWebrootConfig::class.java),
                                threats
                            )
                        }
                    }
                    // The order is the onComplete callback, then the success event, then the
                    // completion log.
                    onComplete?.invoke(FeatureSuccess(feature, lastFeature, true))
                    repository.dispatchSuccess(detectionAlert)
                    reportCompletion(lastFeature, activeDetections)
                }
            },
            failCallback = { feature, failure ->
                logger.recordEvent("Protection Failed", feature.tag() to failure.message)

                lastProgress = 0
                repository.dispatchFail(ProtectionFail(failure.code))
                onFail?.invoke(failure)
            }
        )
        workflow.start()
    }


    @VisibleForTesting
    fun reportCompletion(outgoingParams: Feature2<*, *>?, activeDetections: List<Detection>) {
        // Nothing is logged unless the last feature is DetermineSyncFeature.
        if (outgoingParams is DetermineSyncFeature) {
            outgoingParams.dataOut.also {
                // Counts every stored detection marked active, not just the ones found by this
                // scan.
                val totalActive = detectionStorage
                    .fetchDetections()
                    .filter { detection -> detection.isActive }

                val detectedCount = it.detections.size

                var event = "Protection Complete"

                // For example, 3 scanned with 1 active gives "Protection Complete REMEDIATE", 0
                // scanned gives "Protection Complete Cache", and 3 scanned with none active leaves
                // the plain name.
                if (activeDetections.isNotEmpty() && detectedCount > 0) {
                    event += " REMEDIATE"
                } else if (detectedCount == 0) {
                    event += " Cache"
                }

                // Logs the seconds elapsed since the reset at start together with the scanned,
                // remediate and stored-active counts.
                logger.recordEvent(
                    event,
                    "Elapsed time: ${background.elapsed(TimeSource2.TimeUnit2.SECOND)}s" to "Scanned: ${detectedCount} Remediate: ${activeDetections.size} Total: ${totalActive.size}"
                )
            }
        }
    }

    internal fun incrementCount() {
        stepCount++
    }

    companion object
}
