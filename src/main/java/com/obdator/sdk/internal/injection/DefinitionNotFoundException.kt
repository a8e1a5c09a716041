/*
 * Thrown by ServiceRegistry.resolve when a class name has no registration.
 */
package com.obdator.sdk.internal.injection

class DefinitionNotFoundException(key: String) : IllegalStateException("No definition found for $key") {}
