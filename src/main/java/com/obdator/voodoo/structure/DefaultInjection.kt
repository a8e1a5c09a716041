/*
 * Supplies the built-in ILogger binding as KEEP, so after its first creation every lookup of
 * ILogger returns the same cached Logger until that cache is cleared.
 */
package com.obdator.voodoo.structure

import com.obdator.voodoo.platform.ILogger
import com.obdator.voodoo.platform.Logger
import com.obdator.voodoo.structure.registry.MEMORY_MODEL
import com.obdator.voodoo.structure.registry.Registry
import kotlin.reflect.KClass

class DefaultInjection: Registry() {

    init {
        register<ILogger> {
            MEMORY_MODEL.KEEP
        }
    }

    override fun generate(cast: KClass<*>): Any? {
        return when(cast) {
            ILogger::class -> Logger()
            else -> null
        }
    }
}
