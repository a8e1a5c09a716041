/*
 * Contract for starting a delayed sync and cancelling it; CacheSyncScheduler implements it.
 */
package com.obdator.sdk.internal.cache

interface SyncScheduler {
    fun scheduleDelayedSync(): Boolean
    fun cancelSync(): Boolean
}
