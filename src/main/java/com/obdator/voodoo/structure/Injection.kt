/*
 * A process-wide injection facade over one Injector, seeded with DefaultInjection at start and
 * again after each unload. Callers register IRegistry instances, then resolve types through get,
 * which throws when nothing provides the type, or through inject, which puts that lookup off until
 * the Lazy is first read. The reified top-level helpers forward with T::class.
 */
package com.obdator.voodoo.structure

import com.obdator.voodoo.structure.registry.IRegistry
import com.obdator.voodoo.structure.registry.Injector
import kotlin.reflect.KClass

object Injection {

    class Registry {
        companion object {
            fun <T: Any> get(clazz: KClass<T>): T {
                return if(registry.contains(clazz)) {
                    val received = registry.generate(clazz)
                    received as T
                } else throw IllegalStateException("No registry provides ${clazz.qualifiedName}")
            }

            fun <T: Any> inject(clazz: KClass<T>): Lazy<T> = lazy { get(clazz) }
        }
    }

    /**
     * Declared before init, because initializers run in source order and init needs it.
     */
    private val registry = Injector()

    init {
        register(DefaultInjection())
    }

    fun register(registry: IRegistry) {
        this.registry.register(registry)
    }

    fun registered(): Int {
        return this.registry.size()
    }

    fun autoGenerate(clazz: KClass<*>): Any? {
        return this.registry.generate(clazz)
    }

    /**
     * Re-adding DefaultInjection keeps ILogger resolvable after everything else is cleared.
     */
    fun unload() {
        this.registry.unload()
        register(DefaultInjection())
    }

    fun unloadRegistry(registry: IRegistry): Boolean {
        return this.registry.unloadRegistry(registry)
    }

    fun unloadInjector(clazz: KClass<*>): Boolean {
        return this.registry.unloadInjector(clazz)
    }
}

inline fun <reified T: Any> get(): T {
    return Injection.Registry.get(T::class)
}

inline fun <reified T: Any> inject(): Lazy<T> {
    return Injection.Registry.inject(T::class)
}
