/*
 * Process-wide registry that maps class names to resource definitions and to cached Memory-scoped
 * instances. register adds names not yet present, so on a duplicate the first definition wins and
 * the duplicate is logged. resolve looks in the cache first, then runs the factory, caching the
 * result for Memory scope. An unknown name is logged and raises DefinitionNotFoundException. Keys
 * are Class.name strings, so every lookup matches by name only.
 */
package com.obdator.sdk.internal.injection

import android.util.Log
import com.obdator.voodoo.platform.ILogger

object ServiceRegistry {
    private lateinit var logger: ILogger
    private val resources = HashMap<String, Resource<*>>()
    private val values = HashMap<String, Any>()

    fun register(resources: ResourceBundle, logger: ILogger) {
        this.logger = logger
        resources.resources.forEach {
            if (!ServiceRegistry.resources.containsKey(it.key.name)) {
                ServiceRegistry.resources[it.key.name] = it
                // Drops any cached instance under this name so that the new factory is used.
                values.remove(it.key.name)
            } else {
                logger.error { "Resource already registered: ${it.key.name}" }
            }
        }
    }

    fun clear() {
        ServiceRegistry.resources.clear()
        values.clear()
    }

    @JvmStatic
    fun <T : Any> resolve(clazz: Class<T>): T {
        val instance: T?
        if (values[clazz.name] != null) {
            instance = values[clazz.name] as T
        } else {
            val resource = resources[clazz.name] as Resource.ResourceImpl<T>?
            when {
                resource != null -> {
                    instance = resource.create.invoke()
                    // For Factory scope nothing is stored, so every resolve calls create again.
                    if (resource.scope == Scope.Memory) {
                        values[resource.key.name] = instance
                    }
                }
                else -> {
                    Log.e("Resource Registry", DefinitionNotFoundException(clazz.name).toString())
                    throw DefinitionNotFoundException(clazz.name)
                }
            }
        }

        return instance!!
    }

    @JvmStatic
    fun <T : Any> resolveLazy(clazz: Class<T>): Lazy<T> = lazy { resolve(clazz) }

    inline fun <reified T : Any> resolve(): T = resolve(T::class.java)

    inline fun <reified T : Any> resolveLazy(): Lazy<T> = resolveLazy(T::class.java)
}
