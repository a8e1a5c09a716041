/*
 * A base for registries that collect Registered entries through reified register and override
 * calls and hand them to Injector. Each class enters the list at most once, and registered returns
 * a snapshot copy.
 */
package com.obdator.voodoo.structure.registry

import com.obdator.voodoo.platform.className

abstract class Registry: IRegistry {

    private val registryList = ArrayList<Registered>()

    override fun registered(): List<Registered> {
        return registryList.toList()
    }

    /**
     * A later entry for the same class is dropped even when marked override, so register<T>
     * followed by override<T> keeps the first.
     */
    fun addToRegistry(registry: Registered) {
        // Bound references compare equal when bound to the same class
        val registryId = registry.inject::className

        var found = false

        for(registered in registryList) {
            if(registered.inject::className == registryId) {
                found = true
                break
            }
        }

        if(!found) {
            registryList.add(registry)
        }
    }

    /**
     * The block runs once, here, to pick the model; it is not called again when values are
     * generated.
     */
    inline fun <reified INJECTED: Any> register(block: () -> MEMORY_MODEL) {
        val model = block()
        addToRegistry(Registered(INJECTED::class, model, false))
    }

    inline fun <reified INJECTED: Any> override(block: () -> MEMORY_MODEL) {
        val model = block()
        addToRegistry(Registered(INJECTED::class, model, true))
    }

}
