/*
 * Holds, for one source feature class, a map from each TRANSITION outcome to the feature class
 * that should follow it. The map lives in an Atomic and is never edited in place: each change
 * copies it, edits the copy and stores it back, and reads work on a copy. Each outcome can be
 * mapped only once.
 */
package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.platform.Atomic
import com.obdator.voodoo.platform.Logger
import com.obdator.voodoo.platform.className
import kotlin.reflect.KClass

/**
 * Transition
 *
 * Allow a first Feature in list to determine the Second Feature to be added based on the outcome of the first Feature
 * \[ A -> B, A -> C, B -> D \]
 *
 */
class Transition<T: KClass<out IFeature<*,*,*>>, E: KClass<out IFeature<*,*,*>>>(
    val targetState: T,
    private val state: Feature.TRANSITION,
    endState: E? = null) {

    companion object {
        /**
         * Placeholder swapped for the outcome's name when building the duplicate-outcome message.
         */
        const val REPLACE = "!{STATE}"
        const val TRANSITION_EVENT_ALREADY_DEFINED = "Transition $REPLACE Type already defined"
    }

    private val _transitions: Atomic<HashMap<Feature.TRANSITION, KClass<out IFeature<*,*,*>>>> = Atomic(hashMapOf())
    private fun getTransitionEvents(): HashMap<Feature.TRANSITION, KClass<out IFeature<*,*,*>>>
            = HashMap(_transitions.get())
    private fun setTransitions(value: HashMap<Feature.TRANSITION, KClass<out IFeature<*,*,*>>>) {
        _transitions.set(value)
    }

    /**
     * The constructor's outcome becomes the first entry only when endState is given; otherwise the
     * map starts empty even though toString still names that outcome.
     */
    init {
        if (endState != null) {
            addTransition(state, endState)
        }
    }

    fun debug() {
        getTransitionEvents().forEach {
            Logger().debug {"KEY: ${it.key} VALUE: ${it.value}"}
        }
    }

    fun getTransitionByType(state: Feature.TRANSITION): KClass<out IFeature<*,*,*>>? {
        return getTransitionEvents()[state]
    }

    fun hasTransition(state: Feature.TRANSITION): Boolean {
        return getTransitionEvents().containsKey(state)
    }

    fun addTransition(state: Feature.TRANSITION, targetState: KClass<out IFeature<*,*,*>>) {
        // A second mapping for the same outcome is refused with IllegalStateException rather than
        // overwriting the first.
        if (hasTransition(state))
            throw IllegalStateException(transitionDefined(state))
        val map = getTransitionEvents()
        map[state] = targetState
        setTransitions(map)
    }

    /**
     * For an outcome named SUCCESS this yields "Transition SUCCESS Type already defined for "
     * followed by the class name of targetState.
     */
    private fun transitionDefined(state: Feature.TRANSITION): String
        = "${TRANSITION_EVENT_ALREADY_DEFINED.replace(REPLACE, state.name)} for ${targetState.className()}"

    override fun toString(): String {
        return "Transition to ${targetState.className()} on ${state.name}"
    }
}
