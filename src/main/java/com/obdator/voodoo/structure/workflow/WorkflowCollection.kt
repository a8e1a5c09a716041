/*
 * Keeps the workflow graph as Transitions keyed by the class name of their source feature.
 * addTransition builds the graph. first gives the source of the earliest registered key, relying
 * on insertion order. generateTransitionTo looks up the next class for an outcome and creates it
 * through Injection. isFeatureList checks that a chain of edges is registered.
 */
package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.platform.Atomic
import com.obdator.voodoo.platform.ILogger
import com.obdator.voodoo.platform.className
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.structure.BaseFeature
import com.obdator.voodoo.structure.Injection
import com.obdator.voodoo.structure.registry.NotRegistered
import kotlin.reflect.KClass

class WorkflowCollection {

    private val logger = Injection.Registry.inject(ILogger::class)

    private val _transitions: Atomic<LinkedHashMap<String, Transition<*,*>>> = Atomic(linkedMapOf())
    private fun getTransitions(): LinkedHashMap<String, Transition<*,*>>
            = LinkedHashMap(_transitions.get())
    private fun setTransitions(value: LinkedHashMap<String, Transition<*,*>>) {
        _transitions.set(value)
    }

    private fun log(msg: String) {
        logger.value.debug {"WorkflowCollection: $msg"}
    }

    /**
     * Throws NoSuchElementException when nothing is registered. The Transition's targetState holds
     * the start class passed to addTransition, so this returns a start feature.
     */
    fun first(): KClass<out IFeature<*,*,*>> {
        val key = getTransitions().keys.first()
        val target = getTransitions()[key]!!.targetState
        return target.also {
            log("TARGET: ${it.className()}")
        }
    }

    /**
     *
     * This will generate the next Feature in the workflow after the current one
     *
     */
    fun generateTransitionTo(
        start: KClass<out IFeature<*,*,*>>,
        transition: Feature.TRANSITION): BaseFeature?
    {
        // Null when the start class has no entry or no mapping for this outcome. The method then
        // returns null instead of failing.
        val role = getTransitions()[start.className()]?.getTransitionByType(transition)
        log("Transition to ${role?.className()}")
        // A mapped class that Injection cannot create raises NotRegistered. Any created instance
        // is cast to BaseFeature.
        return role?.let {
            (Injection.autoGenerate(it)?.also { feature ->
                log("Generate to Transition: ${feature}")
            } ?: throw NotRegistered(role.className())) as BaseFeature
        }
    }

    /**
     *
     * Register a Transition with its targetState appropriate with the Flow
     *
     */
    fun addTransition(
        start: KClass<out IFeature<*,*,*>>,
        transition: Feature.TRANSITION,
        end: KClass<out IFeature<*,*,*>>)
    {
        // Works on a copy and publishes it with setTransitions at the end.
        val transitions = getTransitions()

        if (transitions.containsKey(start.className())) {
            val collection = transitions[start.className()]!!
            // Throws when this start already maps the outcome, so the map is not republished.
            collection.addTransition(transition, end)
            transitions[start.className()] = collection
        } else {
            log("Create transition ${transition} with ${end.className()}")
            // A new key is appended, so the first start ever registered stays first.
            transitions[start.className()] = Transition(start, transition, end)
        }
        setTransitions(transitions)
    }

    // Ensure Features Exist for Chain
    fun isFeatureList(list: List<Triple<KClass<out IFeature<*, *, *>>, Feature.TRANSITION, KClass<out IFeature<*, *, *>>>>): Boolean
            = (getTransitions().let { trans ->
        list.takeUnless { it.isNullOrEmpty() }?.all {
            // Checks only the start class and the outcome, not the end class. An empty list gives
            // true, and an unknown start gives false.
            trans[it.first.className()]?.hasTransition(it.second).also {found ->
                log("for ${trans[it.first.className()]} and ${it.second}: $found")
            } ?: false
        } ?: true
    })

}
