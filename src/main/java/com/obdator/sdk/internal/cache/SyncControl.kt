/*
 * Contract to check whether a sync is scheduled and to cancel it.
 */
package com.obdator.sdk.internal.cache

interface SyncControl {
    fun isScheduled(): Boolean
    fun cancelSync(): Boolean
}
