package com.obdator.sdk.internal.injection

/**
 * Lazy look-ups in the [ServiceRegistry], for property delegation.
 */
inline fun <reified T : Any> resolveLazy(): Lazy<T> = ServiceRegistry.resolveLazy(T::class.java)

fun <T : Any> resolveLazy(clazz: Class<T>): Lazy<T> = ServiceRegistry.resolveLazy(clazz)
