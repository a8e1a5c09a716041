/*
 * Factory builds a new instance on every resolve; Memory caches the first instance.
 */
package com.obdator.sdk.internal.injection

enum class Scope {
    Factory, Memory
}
