/*
 * One binding: the type, its caching model and whether it replaces earlier registrations.
 */
package com.obdator.voodoo.structure.registry

import kotlin.reflect.KClass

class Registered constructor(
    val inject: KClass<*>,
    val memoryModel: MEMORY_MODEL,
    val override: Boolean = false
)
