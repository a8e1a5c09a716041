package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.platform.className
import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.standard.Progress
import com.obdator.voodoo.standard.raise
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Defines the basis for the **Process** pattern,
 * where a [Feature] describes an **operation** or **set of codes or steps**
 * that must occur to complete that amount of work.
 *
 * A Feature is one single item within a large concept or set of work.
 * The **Workflow** pattern builds upon these items to create a logical path, flow, or order of
 * events to accomplish a business task or function.
 *
 * ##### Usage
 * Extend this base class to build new Features. These Features are the building blocks to a
 * complete product or solution.
 * Do not extend directly from the interface to build Features.
 * A Feature will need to:
 * - Implement the **start** function, `onStart`
 * - Implement a way to **complete** the work
 * - Implement a way to **indicate failure** of the work
 *
 * This class provides convenience `functions` (such as [complete], [fail], [retry], [progress],
 * [reset] and [finish]) that update the state of this Feature.
 *
 * @property tag tag associated with this Feature
 * @property state maintains the *state* of completion for this feature
 * @property retryCount when the feature asks to retry, this property provides a means to count the
 *                      retries for this feature.
 */
abstract class Feature<In, Out, Error : Fail> : IFeature<In, Out, Error> {
    /**
     * tag associated with this Feature.
     * Defaults to use a *tag* containing this class's name.
     */
    val tag: String = this::class.className()

    /**
     * Open so a subclass can allow more or fewer retries; nothing in this class counts retries
     * down.
     */
    open val retryCount: Int = DEFAULT_RETRY_COUNT

    /**
     * Maintains the current state of completion.
     */
    protected val state = ConflatedBroadcastChannel<IStatus>()

    /**
     * Marks this feature as in progress and hands the raised inbound data to [onStart].
     */
    final override suspend fun start(dataIn: In): Either<Status.Comply<Out>, Status.Deny<Error>> {
        // InProgress is sent before the input is raised, so subscribers see the feature as started
        // even when onStart then fails.
        state.send(Status.InProgress())
        // raise turns the plain input into the Either<In, Fail> that onStart expects.
        val result = dataIn.raise<In, Fail>()
        return onStart(result)
    }

    /**
     * subscribes to the state and invokes [cb] for every [Status.InProgress] update
     * until the feature finishes.
     */
    suspend fun onStatusProgress(cb: (Status.InProgress) -> Unit) {
        // A conflated subscription starts from the latest status and drops updates sent faster
        // than they are read, so cb can miss some progress values.
        val sub = state.openSubscription()
        try {
            var status = sub.receive()
            // The loop only ends on FeatureFinish; without a call to finish this suspends forever, and
            // if finish was already the latest status cb is never called.
            while (status !is FeatureFinish) {
                if (status is Status.InProgress) {
                    cb(status)
                }

                status = sub.receive()
            }
        } finally {
            sub.cancel()
        }
    }

    /**
     * Function will *complete* the work for this Feature.
     * This, at a high-level, means the work is done. It does not indicate workflow transition.
     * The implemented Feature should indicate a state change to complete when ready to give the
     * processed data back to the workflow.
     */
    suspend fun <Out> complete(withData: Out) {
        // This Out shadows the class's Out, so data of any type is accepted, not only the
        // feature's output type.
        state.send(Status.Comply.ComplyFeature(withData))
    }

    /**
     * Will *fail* this feature. Processing can not continue.
     */
    suspend fun <Error> fail(withFail: Error) {
        // This Error shadows the class's Error, so any failure value is accepted.
        state.send(Status.Deny.Failed(withFail))
    }

    /**
     * sends a "progress" update to indicate processing "progress".
     */
    suspend fun progress(withProgress: Progress) {
        state.send(Status.InProgress(withProgress))
    }

    /**
     * sends a "retry" status update to indicate that processing should try again for this feature.
     */
    suspend fun retry(withFail: Fail) {
        state.send(Status.Deny.Retry(withFail))
    }

    /**
     * resets the state back to "not-started".
     */
    suspend fun reset() {
        state.send(Status.NotStarted)
    }

    /**
     * will indicate that the feature is finished with its work.
     */
    suspend fun finish() {
        // FeatureFinish is the only status that ends onStatusProgress.
        state.send(FeatureFinish())
    }

    /**
     * abstract function that implementations must provide as a means of validating any data inbound,
     * as well as any business logic to occur.
     */
    protected abstract suspend fun onStart(dataIn: Either<In, Fail>):
        Either<Status.Comply<Out>, Status.Deny<Error>>

    /**
     * internal state to indicate when a feature is done with its work and "processing".
     */
    private class FeatureFinish : IStatus {
        // Same transition as ComplyFeature, so code that reads only the transition cannot tell a
        // finish from a completion.
        override val transition = TRANSITION.COMPLETE
    }

    /**
     * Each value is the transition reported by one status type.
     */
    enum class TRANSITION {
        /** Feature has not started processing data */
        NOT_STARTED,

        /** Feature is currently processing */
        IN_PROGRESS,

        /** Feature has failed and can't continue */
        FAILED,

        /** Feature has completed processing of data */
        COMPLETE,

        /** Feature has completed and the workflow can be processed "complete" */
        COMPLETE_WORKFLOW,

        /** Feature has requested to retry */
        RETRY
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 3
    }
}
