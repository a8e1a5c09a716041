/*
 * Maps each Transition of a feature to the feature that runs next. The constructor seeds one pair,
 * and each Transition can be assigned only once.
 */
package com.obdator.sdk.internal.feature

class TransitionMap(private val state: Feature2.Transition, private val targetState: Feature2<*, *>) {

    private val transitions = HashMap<Feature2.Transition, Feature2<*, *>>()

    init {
        setTarget(state, targetState)
    }

    /**
     * Returns null when no target is set for that transition.
     */
    fun getTarget(state: Feature2.Transition) : Feature2<*, *>?{
        return transitions[state]
    }

    fun setTarget(state: Feature2.Transition, targetState: Feature2<*, *>) {

        // A second setTarget for the same transition throws, even one repeating the constructor's
        // pair.
        if (transitions.containsKey(state)) {
            throw IllegalStateException("Transition Event Type already defined")
        }

        transitions[state] = targetState
    }

    override fun toString(): String {
        return "Transition to ${targetState::class.java.simpleName} on ${state::class.java.simpleName}"
    }

    companion object
}
