/*
 * Records which registry supplies a type and whether its value is cached.
 */
package com.obdator.voodoo.structure.registry

import kotlin.reflect.KClass

internal class Instance(val registryId: String, val inject: KClass<*>, val memoryModel: MEMORY_MODEL)
