/*
 * A source of bindings that lists what it provides and builds instances on request.
 */
package com.obdator.voodoo.structure.registry

import kotlin.reflect.KClass

interface IRegistry {
    fun registered(): List<Registered>
    fun generate(cast: KClass<*>): Any?
}
