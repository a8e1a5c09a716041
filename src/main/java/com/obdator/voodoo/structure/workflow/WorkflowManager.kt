/*
 * Runs a workflow as a chain of features, holding the current and previous feature, a retry
 * counter and a processing flag in atomic fields. A subclass fills workflowCollection through
 * buildCollection, and prepFirstFeature turns its first entry into a feature through the registry.
 * Every later change of feature goes through transitionCurrentFeature, either directly or by
 * transitionTo looking up the next feature class in the collection. Input goes to the current
 * feature through processNext, and the lifecycle helpers launch calls on whichever feature is
 * current when they run.
 */
package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.platform.Atomic
import com.obdator.voodoo.platform.AtomicInt
import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.standard.Progress
import com.obdator.voodoo.structure.EmptyFeature
import com.obdator.voodoo.structure.registry.WorkflowRegistry

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class WorkflowManager(

    val registry: WorkflowRegistry,
    override val coroutineContext: CoroutineContext

): IWorkflowManager, CoroutineScope {

    /**
     * Filled only by the subclass's buildCollection, which prepFirstFeature calls before reading
     * its first entry.
     */
    protected val workflowCollection = WorkflowCollection()
    /**
     * Reset to zero on every transition, so retries are counted per feature.
     */
    private val retryCount = AtomicInt(0)
    private val _isProcessing = Atomic(false)
    private val _currentFeature = Atomic<Feature<Any, Any, Fail>>(EmptyFeature())
    private val _previousFeature = Atomic<Feature<Any, Any, Fail>>(EmptyFeature())

    override fun isProcessing(): Boolean {
        return _isProcessing.get()
    }

    fun getCurrentFeature(): Feature<Any, Any, Fail> {
        return _currentFeature.get()
    }

    fun getPreviousFeature(): Feature<Any, Any, Fail> {
        return _previousFeature.get()
    }

    fun setIsProcessing(value: Boolean) {
        _isProcessing.set(value)
    }

    private fun setCurrentFeature(value: Feature<Any, Any, Fail>) {
        _currentFeature.set(value)
    }

    private fun setPreviousFeature(value: Feature<Any, Any, Fail>) {
        _previousFeature.set(value)
    }

    /**
     * buildCollection must run first, or first() has nothing to read.
     */
    suspend fun prepFirstFeature(): Unit = withContext(Job()) {
        buildCollection()
        val kc = workflowCollection.first()
        val feature = registry.generate(kc) as Feature<Any, Any, Fail>
        transitionCurrentFeature(feature)
    }

    final override suspend fun transitionCurrentFeature(feature: Feature<Any, Any, Fail>): Unit = withContext(coroutineContext) {
        // Skipping EmptyFeature keeps previous pointing at the last real feature, not the initial
        // placeholder.
        if(getCurrentFeature() !is EmptyFeature) setPreviousFeature(getCurrentFeature())
        retryCount.set(0)
        setCurrentFeature(feature)
        // Resetting after the swap means the new feature starts fresh, even if it is reused.
        getCurrentFeature().reset()
    }

    final override suspend fun processNext(dataIn: Any) : Either<Status.Comply<Any>, Status.Deny<Fail>> = withContext(coroutineContext) {
        getCurrentFeature().start(dataIn)
    }

    final override suspend fun transitionTo(transition: Feature.TRANSITION) : Boolean = withContext(coroutineContext) {
        val feature = workflowCollection.generateTransitionTo(getCurrentFeature()::class, transition)
        // COMPLETE_WORKFLOW gives false even when a feature is generated, so the current feature
        // stays in place.
        if(feature != null && transition != Feature.TRANSITION.COMPLETE_WORKFLOW){
            transitionCurrentFeature(feature)
            true
        }else{
            false
        }
    }

    suspend fun canRetry() : Boolean = withContext(coroutineContext) {
        // Each call increments the counter, so asking also uses up one attempt against the
        // feature's retryCount.
        retryCount.inc() <= getCurrentFeature().retryCount
    }

    /**
     * These helpers launch in the manager's scope and return at once; the feature is read when the
     * coroutine runs.
     */
    fun completeFeature(data: Any) = launch {
        getCurrentFeature().complete(data)
    }

    fun retryFeature(fail: Fail) = launch {
        getCurrentFeature().retry(fail)
    }

    fun failFeature(fail: Fail) = launch {
        getCurrentFeature().fail(fail)
    }

    fun finishFeature() = launch {
        getCurrentFeature().finish()
    }

    fun resetFeature() = launch {
        getCurrentFeature().reset()
    }

    abstract fun onFeatureTransition() : Job
    abstract fun buildCollection()
    abstract fun progressFeature(progress: Progress) : Job
    abstract fun getFeatureEvents() : Job

}
