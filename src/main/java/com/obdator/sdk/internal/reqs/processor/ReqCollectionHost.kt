/*
 * Builds and starts a four-step feature workflow on every collect call: connectivity check,
 * authentication, req collection, then processing. Each step leads to the next on its COMPLETE
 * transition. The built workflow is stored in the lateinit property, so reading it before the
 * first collect throws. onSuccess fires once at the start and again when the ReqProcessor step
 * succeeds, while onFail receives workflow failures. Both outcomes also record an event on the
 * logger.
 */
package com.obdator.sdk.internal.reqs.processor

import android.content.Context
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.ConnectivityFeature
import com.obdator.sdk.internal.network.AuthenticationFeature
import com.obdator.sdk.internal.reqs.data.ReqProcessData
import com.obdator.voodoo.platform.ILogger

/**
 * Runs the req collection workflow: connectivity -> network -> collection -> processing.
 * */

class ReqCollectionHost(
    private val context: Context
) : ReqCollectionService {

    private val log by ServiceRegistry.resolveLazy<ILogger>()
    private val timer by ServiceRegistry.resolveLazy<TimeSource2>()

    override fun collect(
        onSuccess: ((Event.Success) -> Unit)?,
        onFail: ((Event.Fail) -> Unit)?,
    ): Any? {
        // Resets the timer so the elapsed seconds in the completion event cover this run only.
        timer.reset()
        onSuccess?.invoke(Event.Success())
        val builder = FeatureWorkflow.Builder()
        val connectivity = ConnectivityFeature(context, ConnectivityFeature.ConnectionType.ALL)
        val network = AuthenticationFeature()
        val collector = ReqCollector(context)
        val processor = ReqProcessor()
        builder.addTransition(connectivity, Feature2.Transition.COMPLETE, network)
        builder.addTransition(network, Feature2.Transition.COMPLETE, collector)
        builder.addTransition(collector, Feature2.Transition.COMPLETE, processor)
        workflow = builder.build(
            callback = { _, feature, success ->
                if (success && feature is ReqProcessor) {
                    onSuccess?.invoke(Event.Success())
                    log.recordEvent(
                        "Req Collection Workflow Complete",
                        "Elapsed time: ${timer.elapsed(TimeSource2.TimeUnit2.SECOND)}s" to
                                "Processed: ${(feature.dataOut as ReqProcessData).processed}"
                    )
                }
            },
            failCallback = { _, failure ->
                onFail?.invoke(failure)
                log.recordEvent(
                    "Req Collection Workflow Failed",
                    failure.code.code.toString() to failure.message
                )
            }
        )
        workflow.start()
        // Returns Unit rather than a result; outcomes are reported through the callbacks.
        return Unit
    }

    lateinit var workflow: FeatureWorkflow
    companion object Factory
}
