package com.obdator.voodoo.structure

import com.obdator.voodoo.platform.className
import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.standard.Failure
import com.obdator.voodoo.standard.Progress
import com.obdator.voodoo.standard.Success
import com.obdator.voodoo.standard.raise
import com.obdator.voodoo.standard.raiseFail
import com.obdator.voodoo.structure.registry.WorkflowRegistry
import com.obdator.voodoo.structure.workflow.Feature
import com.obdator.voodoo.structure.workflow.IStatus
import com.obdator.voodoo.structure.workflow.Status
import com.obdator.voodoo.structure.workflow.WorkflowControl
import com.obdator.voodoo.structure.workflow.WorkflowManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class Workflow<Out : Any>(
    private val registry: WorkflowRegistry,
    private var onTransition: (Feature<Any, Any, Fail>, Feature<Any, Any, Fail>?) -> Unit = { _, _ -> },
    private var onFeatureProgress: (Progress, Feature<Any, Any, Fail>) -> Unit = { _, _ -> }
) : IWorkflow<Out, Fail>, CoroutineScope {
    private val parentJob = Job()
    override val coroutineContext: CoroutineContext =
        parentJob + Dispatchers.Default + CoroutineName(this::class.className())

    // complete, retry and fail cancel this child of parentJob with a WorkflowControl cause, which
    // beginProcessing catches to end the run; stop cancels it through parentJob.
    var processJob = Job(parentJob)
        private set

    fun onFeatureProgress(cb: (Progress, Feature<Any, Any, Fail>) -> Unit) {
        onFeatureProgress = cb
    }

    fun onTransition(cb: (Feature<Any, Any, Fail>, Feature<Any, Any, Fail>?) -> Unit) {
        onTransition = cb
    }

    // Lazy, so the Manager is built on first use, after the init block has registered the registry
    // with Injection.
    private val manager: Manager by lazy {
        Manager()
    }

    init {
        Injection.register(registry)
    }

    override suspend fun start(dataIn: Any): Either<Out, Fail> {
        // Check that the workflow is not currently running.
        if (manager.isProcessing()) return Failure(Fail(Fail.CODE.EXCEPTION_WORKFLOW_IS_RUNNING))

        // Set the isProcessing variable to true.
        manager.setIsProcessing(true)

        // Prepare the first feature before processing; a failure here stops the workflow.
        when (val resultCheck = prepareWorkflow()) {
            is Failure -> {
                // Clears the flag so a later start is not refused as already running.
                manager.setIsProcessing(false)
                return Failure(resultCheck.value)
            }
            else -> {
                // On complete, continue to the process feature.
                return beginProcessing(dataIn)
            }
        }
    }

    private suspend fun prepareWorkflow(): Either<Any, Fail> {
        return try {
            manager.prepFirstFeature()
            Success(Any())
        } catch (ise: IllegalStateException) {
            // Only an IllegalStateException from preparing the first feature becomes
            // TRANSITION_COLLISION; other exceptions propagate.
            Failure(Fail(Fail.CODE.TRANSITION_COLLISION, ise))
        }
    }

    private suspend fun beginProcessing(dataIn: Any): Either<Out, Fail> {
        return try {
            processFeatures(dataIn)
        } catch (control: WorkflowControl) {
            manager.setIsProcessing(false)
            processJob = Job(parentJob)
            handleWorkflowControl(control)
        }
    }

    private suspend fun processFeatures(dataIn: Any): Either<Out, Fail> = withContext(processJob) {
        // Set initial data for processing and prepare a variable for any resulting data.
        var data = dataIn
        // The loop ends only by a return or by a WorkflowControl thrown out of processJob.
        while (true) {
            // Start collecting status events from the current feature.
            val featureEvent = manager.getFeatureEvents()

            // Get a feature and process with the current data. Obtain a report to determine
            // if a transition is valid.
            when (val report = data.let { manager.processNext(it) }) {
                is Success -> {
                    // Finishes the feature and joins its event job before any transition, so the
                    // current feature has not changed yet.
                    wrapUpFeature(featureEvent)
                    data = report.value.data
                    if (determineTransition(report.value)) {
                        manager.onFeatureTransition()
                        continue
                    } else {
                        manager.setIsProcessing(false)
                        // With no transition taken, the last feature's output is the workflow's
                        // result.
                        return@withContext (data as Out).raise()
                    }
                }
                is Failure -> {
                    var status = report.value
                    // A retry skips wrapUpFeature and the transition, so the same feature runs
                    // again with unchanged data. Once canRetry is false, it becomes Failed with
                    // the same failure and is handled like any other denial.
                    status = if (status is Status.Deny.Retry && manager.canRetry()) {
                        // Retry the current feature with the same data.
                        continue
                    } else if (status is Status.Deny.Retry) {
                        // Transform the retry into Status.Deny.Failed when cannot retry.
                        Status.Deny.Failed(status.failure)
                    } else {
                        status
                    }

                    // After the follow-up Status is determined, finish the feature and determine
                    // if the workflow can transition.
                    wrapUpFeature(featureEvent)

                    // A denied status can still lead to a transition. The failure ends the
                    // workflow only when none is taken.
                    if (determineTransition(status)) {
                        // Continue to next feature if status and the workflow can transition.
                        manager.onFeatureTransition()
                        continue
                    }
                    manager.setIsProcessing(false)
                    return@withContext status.failure.raiseFail()
                }
            }
        }
        @Suppress("UNREACHABLE_CODE")
        throw IllegalStateException("unreachable")
    }

    /**
     * Turns a manual completion, failure or retry request into the workflow's result.
     */
    private fun handleWorkflowControl(control: WorkflowControl): Either<Out, Fail> {
        // A manual retry ends the run with a Failure; it does not start the features again.
        return when (control) {
            is WorkflowControl.ManualComplete -> Success(control.data as Out)
            is WorkflowControl.ManualFail -> Failure(control.data)
            is WorkflowControl.ManualRetry -> Failure(control.data)
        }
    }

    /**
     * Relays a feature's in-progress status to the manager.
     */
    private fun onStatusProgress(status: Status.InProgress): Job {
        // Launched in the workflow scope so relaying progress does not suspend the feature's
        // status handler.
        return launch {
            manager.progressFeature(status.progress)
        }
    }

    /**
     * Asks the manager whether the transition of the given status can be taken.
     */
    private suspend fun determineTransition(status: IStatus): Boolean {
        return manager.transitionTo(status.transition)
    }

    /**
     * Finishes the current feature and waits for its status events job to complete.
     */
    private suspend fun wrapUpFeature(
        featureEvent: Job
    ) {
        manager.finishFeature()
        featureEvent.join()
    }

    override fun stop() {
        // Cancels parentJob, which also cancels processJob and every launched callback. After
        // this, complete, retry and fail launch into a cancelled scope and never run.
        coroutineContext.cancel()
    }

    override suspend fun reset() {
        manager.prepFirstFeature()
    }

    /**
     * A completion command. It bypasses processing for features and results in a ManualComplete error that
     * is handled by the workflows own processing background jobs.
     */
    fun complete(data: Out) = launch {
        // The cause travels with the cancellation of processJob so handleWorkflowControl can read
        // the data.
        processJob.cancel(WorkflowControl.ManualComplete(data))
    }

    fun retry(fail: Fail) = launch {
        processJob.cancel(WorkflowControl.ManualRetry(fail))
    }

    fun fail(fail: Fail) = launch {
        processJob.cancel(WorkflowControl.ManualFail(fail))
    }

    /**
     * A workflow manager customized for the parent workflow/launcher for handling feature
     * processing.
     */
    private inner class Manager : WorkflowManager(
        registry,
        coroutineContext
    ) {
        /**
         * Adds the registry's transitions to the workflow collection unless it already holds them.
         */
        override fun buildCollection() {
            // Skipping when the collection already holds the registry's transitions keeps repeated
            // builds from adding them twice.
            if (workflowCollection.isFeatureList(registry.transitions)) {
                // Do nothing.
            } else {
                for (transition in registry.transitions) {
                    workflowCollection.addTransition(
                        transition.first,
                        transition.second,
                        transition.third
                    )
                }
            }
        }

        /**
         * Relay the provided progress to the associated callback.
         */
        override fun progressFeature(progress: Progress) = launch {
            onFeatureProgress(progress, getCurrentFeature())
        }

        override fun getFeatureEvents() = launch {
            val feature = getCurrentFeature()
            feature.onStatusProgress {
                onStatusProgress(it)
            }
        }

        /**
         * Relays the transition from the previous feature to the new current feature.
         */
        override fun onFeatureTransition() = launch {
            onTransition(getPreviousFeature(), getCurrentFeature())
        }
    }
}
