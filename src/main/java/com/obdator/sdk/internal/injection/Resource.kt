/*
 * Pairs a class key with a scope and a factory; ServiceRegistry.resolve casts entries to
 * ResourceImpl.
 */
package com.obdator.sdk.internal.injection

sealed class Resource<T : Any>(
    val key: Class<T>,
    val scope: Scope,
    val create: () -> T
) {
    class ResourceImpl<T : Any>(key: Class<T>, scope: Scope, create: () -> T) : Resource<T>(key, scope, create)
}
