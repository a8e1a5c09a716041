/*
 * Turns active protection on or off by running a small workflow of steps and reporting the outcome
 * to a caller-supplied ActiveProtectionEvent. start, stop and restart each keep the given event,
 * consult isRunning, and build a fresh FeatureWorkflow whose nodes all get the same enabled flag.
 * The chain runs the system observer step, then on Android N and later a content observer state,
 * then the detection receivers. The workflow's callbacks feed notifySuccess and notifyFailure.
 */
package com.obdator.sdk.internal.active.workflow

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.event.ActiveProtectionError
import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.event.ActiveProtectionSuccess
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry

internal class ActiveProtectionController (private val context: Context) : ActiveWorkflow, IComponent {

    private val detectorLazy: Lazy<WorkScheduler> = ServiceRegistry.resolveLazy(WorkScheduler::class.java)
    private val detector: WorkScheduler
        get() = detectorLazy.value
    /**
     * These are the unique work names checked by isRunning. On N and later the list also holds the
     * content observer worker, matching the extra node that configureWorkflow adds only on those
     * versions.
     */
    private val observerNames = arrayOf("activeSystemObserverDelayed", "activeSystemObserver")
    private val observerNamesAll = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    observerNames.plus("Content observer Worker")
                                  else observerNames

    /**
     * Kept between calls: a null argument reuses the last event, and if no event was ever given,
     * results are dropped silently.
     */
    private var event: ActiveProtectionEvent? = null

    override fun start(event: ActiveProtectionEvent?): Any? {

        if (event != null) this.event = event

        // For start, already running counts as success. Otherwise an exception while building or
        // starting the workflow is reported as CODE_1010 with its message, or an empty string if
        // it has none.
        if (isRunning()) {
            notifySuccess(true)
        }
        else {
            try {
                configureWorkflow(true)
            } catch (e: Exception) {
                notifyFailure(Event.Fail(Event.Fail.ERROR.CODE_1010, e.message ?: ""))
            }
        }
        return Unit
    }

    override fun stop(event: ActiveProtectionEvent?): Any? {

        if (event != null) this.event = event

        if (!isRunning())
            notifySuccess(true)
        else
            configureWorkflow(false)
        return Unit
    }

    /**
     * Builds a disabling workflow and then an enabling one without checking isRunning. Both report
     * to the same event, so it can get a callback from each.
     */
    override fun restart(event: ActiveProtectionEvent?): Any? {

        if (event != null) this.event = event

        configureWorkflow(false)
        configureWorkflow(true)
        return Unit
    }

    /**
     * Each transition is wired for both COMPLETE and FAILED, so a failing step never stops the
     * later steps from running.
     */
    private fun configureWorkflow(enabled: Boolean) {

        val builder = FeatureWorkflow.Builder()

        // nodes
        val systemObserver = ActiveSystemObserverStep(enabled)
        val detectionReceivers = ActiveDetectionReceivers(enabled)

        // transitions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val delayedObserver = ActiveContentObserverState(context, enabled)
            builder.addTransition(systemObserver, Feature2.Transition.COMPLETE, delayedObserver)
            builder.addTransition(systemObserver, Feature2.Transition.FAILED, delayedObserver)
            builder.addTransition(delayedObserver, Feature2.Transition.COMPLETE, detectionReceivers)
            builder.addTransition(delayedObserver, Feature2.Transition.FAILED, detectionReceivers)
        }
        else {
            builder.addTransition(systemObserver, Feature2.Transition.COMPLETE, detectionReceivers)
            builder.addTransition(systemObserver, Feature2.Transition.FAILED, detectionReceivers)
        }

        // callbacks
        val workflow = builder.build(
            { _, _, success ->

                notifySuccess(success)
            },
            { _, status ->

                notifyFailure(status)
            })

        workflow.start()
    }

    /**
     * Reports whatever the scheduler's cancelUniqueWorks returns for all the names in
     * observerNamesAll.
     */
    override fun isRunning(): Boolean = detector.cancelUniqueWorks(*observerNamesAll)

    @VisibleForTesting
    fun notifySuccess(success: Boolean) {

        // A false result from the workflow sends nothing to the event.
        if (success) event?.onSuccess(ActiveProtectionSuccess())
    }

    @VisibleForTesting
    fun notifyFailure(status: Event.Fail) {

        event?.onFail(ActiveProtectionError(status.code, status.message))
    }
}
