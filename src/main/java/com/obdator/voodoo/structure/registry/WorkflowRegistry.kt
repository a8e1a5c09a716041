package com.obdator.voodoo.structure.registry

import com.obdator.voodoo.structure.workflow.Feature
import com.obdator.voodoo.structure.workflow.IFeature
import kotlin.reflect.KClass

/**
 * Builds upon the functionality of a [Registry] by providing a structured way to define workflows
 * that contain *Transitions* between Features. When building a workflow, a `Feature` object can be
 * linked, or joined, with one another, in sequence and with other Features.
 *
 * ##### Usage
 * Extend this class and link Features using the function *transition* below:
 * ```
 * transition<StartFeature, EndFeature> { Feature.TRANSITION.COMPLETE }
 * ```
 *
 * @property memoryModel defines the *MEMORY_MODEL* to use for features (or dependencies) registered
 *                       with this Registry.
 */
abstract class WorkflowRegistry(
    val memoryModel: MEMORY_MODEL = MEMORY_MODEL.KEEP
) : Registry() {
    /** internal variable to cache `transition(s)` between Features */
    private val transitionList =
        mutableListOf<Triple<KClass<out IFeature<*, *, *>>, Feature.TRANSITION, KClass<out IFeature<*, *, *>>>>()

    /** getter to retrieve collected `transitions` between Features */
    val transitions get() = transitionList

    /** stores a transition between Features */
    fun storeTransition(
        transition: Triple<KClass<out IFeature<*, *, *>>, Feature.TRANSITION, KClass<out IFeature<*, *, *>>>
    ) = transitionList.add(transition)

    /**
     * defines and registers a `transition` between a *Start* Feature and an *End* Feature.
     * Both Features are registered with this Registry using [memoryModel].
     *
     * @param block provides the *TRANSITION* that leads from the [Start][START] Feature
     *              to the [End][END] Feature.
     */
    inline fun <reified START : IFeature<*, *, *>, reified END : IFeature<*, *, *>> transition(
        block: () -> Feature.TRANSITION
    ) {
        // Both ends are registered before the transition is stored, so every class named in a
        // stored transition has also been passed to addToRegistry with this registry's
        // memoryModel.
        addToRegistry(Registered(START::class, memoryModel, false))
        addToRegistry(Registered(END::class, memoryModel, false))
        // block runs only after both registrations, so if it throws, the two Features stay
        // registered but no transition is stored.
        val transition = block()
        // Transitions keep call order as start, transition, end triples; the same pair may be
        // stored more than once.
        storeTransition(Triple(START::class, transition, END::class))
    }
}
