/*
 * Runs a chain of Feature2 steps as a state machine driven by a table built through Builder, which
 * maps each source feature and Transition to the feature that follows. The workflow listens to one
 * feature at a time, and when that feature completes or fails it looks up the state's transition,
 * switches its listener to the target and starts the target with the data or failure. When no
 * target exists it reports through callback or failCallback and detaches from all features. Retry
 * states restart the current feature in a background coroutine with backoff until the state's
 * retry limit is reached.
 */
package com.obdator.sdk.internal.feature

import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.feature.Feature2.CompleteState
import com.obdator.sdk.internal.feature.Feature2.FailedState
import com.obdator.sdk.internal.feature.Feature2.InProgressState
import com.obdator.sdk.internal.feature.Feature2.InitialState
import com.obdator.sdk.internal.feature.Feature2.RetryState
import com.obdator.sdk.internal.feature.Feature2.State
import com.obdator.sdk.internal.feature.Feature2.Transition
import com.obdator.sdk.internal.injection.resolveLazy
import com.obdator.voodoo.platform.ILogger
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Builder.build, which rejects an empty
 * table.
 */
class FeatureWorkflow private constructor(
    transitionTable: TransitionTable,
    private val callback: ((previousFeature: Feature2<*, *>, nextFeature: Feature2<*, *>, finished: Boolean) -> Unit)?,
    private val failCallback: ((feature: Feature2<*, *>, fail: Event.Fail) -> Unit)?,
) : Feature2.StateListener {
    // Current features
    private lateinit var currentFeature: Feature2<*, *>
    /**
     * Stays uninitialized until the workflow first moves past the entry feature, which is why
     * getActiveFeature and the retry input check isInitialized.
     */
    private lateinit var previousFeature: Feature2<*, *>

    // State
    private var retryCount = 0
    /**
     * Set true by startFeature and false by removeListeners, and checked by start and stop.
     */
    private var running = false

    // All possible transitions
    private val features: LinkedHashMap<Feature2<*, *>, TransitionMap>

    private val logger: Lazy<ILogger> = resolveLazy(ILogger::class.java)

    init {
        this.features = transitionTable.transitions
        val iterator = features.keys.iterator()
        // Build guarantees at least one key, so next() cannot throw here; init only attaches and
        // resets the entry feature without starting it.
        switchFeature(iterator.next())
    }

    fun start(): Boolean {
        // Ensure that the workflow is not running
        if (this.running) {
            logger.value.error(IllegalStateException("Workflow is already processing")) {
                IllegalStateException("Workflow is already processing")
            }
            return false
        }

        // Start the workflow from the first feature, which an earlier run may have left or detached
        val firstFeature: Feature2<*, *> = this.features.keys.first()
        // After an earlier run currentFeature may be a later feature, and switchFeature detaches
        // it. The else branch repeats switchFeature's steps without making the entry feature its
        // own previousFeature.
        if (this.currentFeature !== firstFeature) {
            this.switchFeature(firstFeature)
        } else {
            this.retryCount = 0
            firstFeature.removeOnStateChangeListener(this)
            firstFeature.reset()
            firstFeature.addOnStateChangeListener(this)
        }
        logger.value.debug { "[${currentFeature.tag()}] started" }
        // Any() is a non-null placeholder input, so startFeature calls start rather than
        // startFromFail.
        this.startFeature(Any(), null)

        return this.running
    }

    fun stop(): Boolean {
        // Ensure that the workflow is running
        if (!this.running) {
            logger.value.error { "Workflow has nothing to stop" }
            return false
        }

        // Report failure
        val fail: Event.Fail = FeatureFail(currentFeature, Event.Fail(Event.Fail.ERROR.CODE_1009))
        this.failCallback?.invoke(this.currentFeature, fail)
        this.removeListeners()

        return true
    }

    override fun onStateChanged(state: State) {
        if (state is CompleteState<*>) {
            val data: Any? = state.data
            if (data != null) {
                // A CompleteState with null data is dropped with no callback. After a successful
                // transition currentFeature is already the next feature, so getActiveFeature
                // returns the one that just completed. With a single-feature table previousFeature
                // is never set, so both callback arguments are the same feature.
                if (!tryTransition(this.currentFeature.state, data, null)) {
                    this.callback?.invoke(this.getActiveFeature(), this.currentFeature, true)
                    this.removeListeners()
                } else {
                    this.callback?.invoke(this.getActiveFeature(), this.currentFeature, false)
                }
            }
            return
        }

        if (state is FailedState) {
            val fail: Event.Fail = state.failure
            // A failure can transition to a handler feature, which is started through
            // startFromFail with this failure.
            if (!tryTransition(this.currentFeature.state, null, fail)) {
                this.failCallback?.invoke(this.currentFeature, fail)
                this.removeListeners()
            }
            return
        }

        if (state is InProgressState) {
            val progress: Event.Progress = state.progress
            logger.value.debug { "[${currentFeature.tag()}] progress ${progress.progress()}" }
            return
        }

        if (state is InitialState) {
            logger.value.debug { "[${currentFeature.tag()}] not started" }
            return
        }

        if (state is RetryState) {
            val fail: Event.Fail? = state.failure
            // For example, with a state limit of 2 the first two RetryStates launch retries and
            // the third fails the feature with its failure or CODE_1008.
            if (this.retryCount >= state.retryCount) {
                // Fail the feature
                if (fail != null) {
                    this.currentFeature.fail(fail)
                } else {
                    this.currentFeature.fail(Event.Fail(Event.Fail.ERROR.CODE_1008))
                }
            } else {
                // Retry
                BackgroundExecutor.createScope().launch {
                    // The count is raised inside the coroutine, and retryWithBackoff receives the
                    // new value, 1 for the first retry.
                    this@FeatureWorkflow.retryCount++
                    BackgroundExecutor.retryWithBackoff(retryCount) {
                        // Reset and restart the feature
                        this@FeatureWorkflow.currentFeature.reset()
                        // A retried feature gets the previous feature's output again; the entry
                        // feature gets a placeholder instead.
                        val input: Any = if (this@FeatureWorkflow::previousFeature.isInitialized) {
                            this@FeatureWorkflow.previousFeature.dataOut
                        } else {
                            Any()
                        }
                        this@FeatureWorkflow.currentFeature.start(input)
                    }
                }
            }
        }
    }

    /**
     * Detaching from every key and from currentFeature also covers a current feature that has no
     * entry in the table.
     */
    private fun removeListeners() {
        for (entry in this.features.entries) {
            val feature: Feature2<*, *> = entry.key
            feature.removeOnStateChangeListener(this)
        }
        this.currentFeature.removeOnStateChangeListener(this)
        this.running = false
    }

    /**
     * Callers pass one non-null argument, and data takes precedence if both are set.
     */
    private fun startFeature(data: Any?, fail: Event.Fail?) {
        if (data != null) {
            this.currentFeature.start(data)
        } else if (fail != null) {
            this.currentFeature.startFromFail(fail)
        }
        this.running = true
    }

    private fun getActiveFeature(): Feature2<*, *> {
        return if (this::previousFeature.isInitialized) previousFeature else currentFeature
    }

    /**
     * The old feature is detached before the new one is reset and attached, so the workflow
     * listens to one feature at a time and each feature starts with a zero retry count.
     */
    private fun switchFeature(feature: Feature2<*, *>) {
        if (this::currentFeature.isInitialized) {
            this.previousFeature = this.currentFeature
            this.previousFeature.removeOnStateChangeListener(this)
        }

        this.retryCount = 0
        this.currentFeature = feature
        this.currentFeature.reset()
        this.currentFeature.addOnStateChangeListener(this)
    }

    private fun tryTransition(state: State, data: Any?, fail: Event.Fail?): Boolean {
        // A feature with no table entry yields a null map, which returns false and ends the
        // workflow.
        val map: TransitionMap? = this.features.get(this.currentFeature)
        val nextFeature: Feature2<*, *>? = map?.getTarget(state.transition)
        if (nextFeature != null) {
            switchFeature(nextFeature)
            this.startFeature(data, fail)
            return true
        }
        return false
    }

    class Builder constructor() : TransitionTable {
        // Mapping of all possible feature transitions
        override val transitions: LinkedHashMap<Feature2<*, *>, TransitionMap> =
            LinkedHashMap<Feature2<*, *>, TransitionMap>()


        /**
         * The generic bounds require endState to accept startState's output type. A second call
         * for the same start feature adds to its existing TransitionMap.
         */
        fun <In, Out : Any> addTransition(
            startState: Feature2<In, Out>,
            state: Transition,
            endState: Feature2<in Out, *>
        ) {
            if (transitions.containsKey(startState)) {
                transitions.get(startState)!!.setTarget(state, endState)
                return
            }
            transitions[startState] = TransitionMap(state, endState)
        }

        fun build(
            callback: ((previousFeature: Feature2<*, *>, nextFeature: Feature2<*, *>, finished: Boolean) -> Unit)?,
            failCallback: ((feature: Feature2<*, *>, fail: Event.Fail) -> Unit)?
        ): FeatureWorkflow {
            // An empty table is rejected because init needs a first key.
            if (transitions.size == 0) {
                throw IllegalArgumentException("At least one transition is required")
            }
            return FeatureWorkflow(
                transitionTable = this,
                callback = callback,
                failCallback = failCallback
            )
        }
    }

    companion object {
    }
}
