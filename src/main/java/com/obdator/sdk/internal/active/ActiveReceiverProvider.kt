/*
 * Supplies a broadcast receiver together with the intent filters paired with it.
 */
package com.obdator.sdk.internal.active

import android.content.BroadcastReceiver
import android.content.IntentFilter

internal interface ActiveReceiverProvider {
    fun getReceiver(): BroadcastReceiver

    fun getIntentFilters(): List<IntentFilter>
}
