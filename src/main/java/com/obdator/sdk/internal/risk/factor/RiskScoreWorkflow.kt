/*
 * Turns the outcome of a feature workflow step into risk score events. On success, SuccessListener
 * caps the score, maps it to a risk level, dispatches a success event and forwards to an optional
 * success callback. FailureListener logs the step's tag and message, dispatches a failure event
 * and forwards to an optional failure callback. resolve stops the workflow only if it has been
 * assigned.
 */
package com.obdator.sdk.internal.risk.factor

import android.content.Context
import com.obdator.sdk.data.RiskScore
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.RiskScoreFailure
import com.obdator.sdk.event.RiskScoreSuccess
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureSuccess
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.risk.data.RiskFactorData
import com.obdator.sdk.internal.risk.event.RiskEventHandler
import com.obdator.voodoo.platform.ILogger

class RiskScoreWorkflow(val context: Context) : RiskFactor {

    private val logger: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)

    val backgroundExecutor: Lazy<TimeSource2> = ServiceRegistry.resolveLazy(TimeSource2::class.java)

    private val analyzer: RiskEventHandler by ServiceRegistry.resolveLazy(RiskEventHandler::class.java)

    lateinit var workflow: FeatureWorkflow

    /**
     * Both callbacks are optional; the listeners invoke them with ?. so a null callback is
     * skipped.
     */
    private var successCallback: ((FeatureSuccess) -> Unit)? = null
    private var failureCallback: ((Event.Fail) -> Unit)? = null

    override fun resolve(): Any? {
        // Reading an unassigned lateinit property throws, hence the guard; resolve returns Unit
        // either way.
        if(::workflow.isInitialized) {
            workflow.stop()
        }
        return Unit
    }

    class SuccessListener(private val scoreWorkflow: RiskScoreWorkflow): (Feature2<*, *>, Feature2<*, *>?, Boolean) -> Unit{
        override fun invoke(feature: Feature2<*, *>, featureNext: Feature2<*, *>?, successful: Boolean) {
            // A failed step sends no event and no callback from this listener.
            if (!successful) {
                return
            }

            // Assumes a successful step always has a next feature whose dataOut is a
            // RiskFactorData; otherwise this line throws.
            val dataOut: RiskFactorData = featureNext!!.dataOut as RiskFactorData
            // Scores above the last value of the HIGH range are clamped to it; e.g. if that range
            // ended at 100, a score of 130 would become 100.0, while lower scores pass unchanged.
            val score: Double = if (dataOut.score > RiskScore.RISK.HIGH.range.last)
                RiskScore.RISK.HIGH.range.last.toDouble()
            else
                dataOut.score

            val risk = RiskScoreCalculator.riskLevelOf(score)
            val riskScore = RiskScore(score, risk)
            val event = RiskScoreSuccess(riskScore)

            // The event goes to the handler before the optional success callback runs.
            scoreWorkflow.analyzer.dispatchSuccess(event)

            scoreWorkflow.successCallback?.invoke(
                FeatureSuccess(feature, featureNext, successful)
            )
        }
    }

    class FailureListener(private val scoreWorkflow: RiskScoreWorkflow): (Feature2<*, *>, Event.Fail) -> Unit{
        override fun invoke(feature: Feature2<*, *>, eventFail: Event.Fail) {
            // The step's tag and failure message are logged before the failure event is
            // dispatched.
            scoreWorkflow.logger.value.recordEvent("RiskScore Workflow Failed", Pair(feature.tag(), eventFail.message))

            scoreWorkflow.analyzer.dispatchFail(RiskScoreFailure())

            scoreWorkflow.failureCallback?.invoke(
                eventFail
            )
        }
    }

    companion object
}
