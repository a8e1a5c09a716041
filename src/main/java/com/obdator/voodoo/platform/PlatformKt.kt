/*
 * Small JVM helpers: instance checks against the boxed Java class, simple class names, and an
 * always-false freeze check.
 */
@file:JvmName("PlatformKt")

package com.obdator.voodoo.platform

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

fun Any.isInstanceOf(kclass: KClass<*>) : Boolean {
    return kclass.javaObjectType.isInstance(this)
}

fun <T : Any> KClass<T>.className(): String {
    return java.simpleName
}

fun Any.isFrozen(): Boolean {
    return false
}
