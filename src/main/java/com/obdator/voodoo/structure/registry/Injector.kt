/*
 * Holds the bindings of each registered IRegistry and builds instances, or returns cached ones,
 * for a requested class. register records a registry and copies its entries into instances.
 * generate checks the memory cache, then asks the owning registry, checks the result's type and
 * caches it under KEEP. Each map is replaced whole, and getters return copies, so an edit counts
 * only once it is assigned back. The mutating methods and the KEEP caching share this object's
 * monitor.
 */
package com.obdator.voodoo.structure.registry

import com.obdator.voodoo.platform.Atomic
import com.obdator.voodoo.platform.className
import com.obdator.voodoo.platform.injectedFromMemory
import com.obdator.voodoo.platform.isInstanceOf
import kotlin.reflect.KClass

internal class Injector {
    /**
     * Each change reads a copy, edits it, then writes the whole map back, holding this injector's
     * lock so that changes made at the same time are not lost.
     */
    private val _instances: Atomic<HashMap<String, Instance>>
            = Atomic(HashMap())

    /**
     * Values created under KEEP, keyed by class name; a hit here skips the registry.
     */
    private val _memory: Atomic<HashMap<String, Any>>
            = Atomic(HashMap())

    /**
     * Registered sources keyed by their own class name, so at most one registry per class.
     */
    private val _registers: Atomic<HashMap<String, IRegistry>>
            = Atomic(HashMap())

    // Reads hand out a copy; changes are written back as a whole map
    private var instances: HashMap<String, Instance>
        set(value) = _instances.set(value)
        get() = HashMap(_instances.get())

    private var memory: HashMap<String, Any>
        set(value) = _memory.set(value)
        get() = HashMap(_memory.get())

    private var registers: HashMap<String, IRegistry>
        set(value) = _registers.set(value)
        get() = HashMap(_registers.get())

    fun <T: Any> contains(clazz: KClass<T>): Boolean {
        return memory[clazz.simpleName] != null
                || instances[clazz.simpleName] != null
    }

    /**
     * A KEEP type counts twice once it has been generated: one registration plus one cached value
     * gives 2.
     */
    fun size(): Int {
        return instances.size
                .plus(
                    memory.size
                )
    }

    @Synchronized
    fun register(registry: IRegistry) {
        val registryId = registry::class.className()

        // A second instance of a registry class that is already registered is ignored, along with
        // its entries.
        if(registers.containsKey(registryId)) {
            return
        } else {
            registers = registers
                .apply {
                    this[registryId] = registry
                }
        }

        registry.registered().forEach { registered ->
            addClass(registryId, registered.inject, registered.memoryModel, registered.override)
        }
    }

    /**
     * The earliest registration of a class wins; a later one replaces it only when marked
     * override.
     */
    private fun addClass(registryId: String, inject: KClass<*>, memoryModel: MEMORY_MODEL, allowOverride: Boolean) {
        val injectClassName = inject.className()
        val instance = Instance(registryId, inject, memoryModel)
        if(!this.instances.containsKey(injectClassName)) {
            addModel(injectClassName, instance)
        } else {
            if(allowOverride) {
                addModel(injectClassName, instance)
            }
        }
    }

    private fun addModel(injectClassName: String, instance: Instance) {
        val models = instances

        models[injectClassName] = instance

        instances = models
    }

    /**
     * Throws IllegalStateException for an unregistered class. Returns null, and caches nothing,
     * when the owning registry is gone or yields null. Throws when the value is not an instance of
     * clazz.
     */
    internal fun generate(clazz: KClass<*>): Any? {
        val className = clazz.className()

        memory[className]?.let {
            return it
        }

        val instance = instances[className]
            ?: error("Injection Generation: ${NotRegistered(clazz.className())}")

        val result: Any? = registers[
            /**
             * Find the register it was loaded from
             */
            instance.registryId
        ]?.let {

            /**
             * Load the value
             */
            it.generate(instance.inject)

        }?.also {

            check(it.isInstanceOf(clazz)) {
                "Injection is invalid cast: ${it::class.className()} cannot be cast to ${clazz.className()}"
            }

        }?.also {

            // Locks the same monitor as the @Synchronized methods, so the read-modify-write of
            // memory is not interleaved with them.
            if(instance.memoryModel == MEMORY_MODEL.KEEP) synchronized(this) {

                val memoryModels = memory

                memoryModels[className] = it

                injectedFromMemory(true)

                memory = memoryModels

            }
        }

        return result
    }

    @Synchronized
    fun unload() {
        registers   = HashMap()
        memory      = HashMap()
        instances   = HashMap()
    }

    @Synchronized
    fun unloadRegistry(registry: IRegistry): Boolean {

        val registryId = registry::class.className()

        if(registers.containsKey(registryId)) {

            // Only entries still owned by this registry are dropped; entries that another registry
            // overrode remain.
            registry.registered().forEach {

                if(instances[it.inject.className()]?.registryId == registryId) {
                    unloadInjector(it.inject)
                }

            }

            val temp = registers

            temp.remove(registryId)

            registers = temp

            return true
        }

        return false
    }

    /**
     * Removes one level per call: a cached value first, otherwise the registration. For a
     * generated KEEP type, the first call drops the cache and the second drops the binding.
     */
    @Synchronized
    fun unloadInjector(clazz: KClass<*>): Boolean {

        val className = clazz.className()

        memory[className]?.let {

            val temp = memory

            temp.remove(className)

            memory = temp

            return true
        }

        instances[className]?.let {

            val temp = instances

            temp.remove(className)

            instances = temp

            return true
        }

        return false
    }
}
