package com.obdator.sdk.internal.injection

/**
 * Marks a class whose instances the [ServiceRegistry] hands out.
 */
interface IComponent
