/*
 * Runs a pipeline of a connectivity check over all connection types, then CacheScan,
 * CacheDetermination and CacheSync, each started when the previous step reports COMPLETE. execute
 * resets the shared timer, then builds and starts the workflow. A finished CacheSync may trigger
 * remediation, fires onSuccess and logs timing and counts. Failures are logged with the feature's
 * tag and passed to onFail.
 */
package com.obdator.sdk.internal.cache.feature

import android.content.Context
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.determination.ActiveProtectionComponent
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureSuccess
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.ConnectivityFeature
import com.obdator.voodoo.platform.ILogger

internal class CacheRunner(
    private val appContext: Context,
) : CacheAction {

    private val logger: ILogger by ServiceRegistry.resolveLazy()
    private val background: TimeSource2 by ServiceRegistry.resolveLazy<TimeSource2>()
    /**
     * Replaced on every execute call, and reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var workflow: FeatureWorkflow

    override fun execute(
        onSuccess: ((FeatureSuccess) -> Unit)?,
        onFail: ((Event.Fail) -> Unit)?
    ): Any? {
        // Reset first so the elapsed seconds logged on completion measure only this run.
        background.reset()

        val builder = FeatureWorkflow.Builder()
        val connectivity =
            ConnectivityFeature(
                appContext,
                ConnectivityFeature.ConnectionType.ALL,
            )
        val scan = CacheScan()
        val determination = CacheDetermination()
        val sync = CacheSync()

        builder.addTransition(connectivity, Feature2.Transition.COMPLETE, scan)
        builder.addTransition(scan, Feature2.Transition.COMPLETE, determination)
        builder.addTransition(determination, Feature2.Transition.COMPLETE, sync)

        // The completion callback acts only when an ending step is CacheSync, and the ends of
        // earlier steps are ignored here.
        workflow =
            builder.build({ feature, parent, end ->
                if (end && parent is CacheSync) {
                    // Remediation is launched before onSuccess, and only if sync found danger
                    // detections.
                    if (parent.dataOut.dangerDetections.isNotEmpty()) {
                        ActiveProtectionComponent.RemediationIntents.launchRemediation(
                            appContext,
                            ServiceRegistry.resolve<IWebrootConfig>(),
                            parent.dataOut.dangerDetections
                        )
                    }
                    onSuccess?.invoke(FeatureSuccess(feature, parent, end))
                    logger.recordEvent(
                        "Cache Complete",
                        "Elapsed time" to "${background.elapsed(TimeSource2.TimeUnit2.SECOND)}s",
                        "Good To Bad" to parent.dataOut.dangerDetections.size.toString(),
                        "Bad To Good" to parent.dataOut.safeDetections.size.toString(),
                    )
                }
            },
                { feature, fail ->
                    logger.recordEvent("Cache Failed", feature.tag() to (fail.message))
                    onFail?.invoke(fail)
                })

        workflow.start()
        // Returns as soon as the workflow starts, so results arrive only through the callbacks.
        return Unit
    }

    companion object
}
