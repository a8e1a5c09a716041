/*
 * Single-method contract for producing a value on demand, which may be null.
 */
package com.obdator.sdk.internal.feature

internal interface ValueSupplier {
    fun resolve(): Any?
}
