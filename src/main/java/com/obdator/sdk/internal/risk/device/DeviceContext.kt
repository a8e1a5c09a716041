/*
 * Wraps an Android Context so it can be passed around as a single value.
 */
package com.obdator.sdk.internal.risk.device

import android.content.Context

class DeviceContext(val context: Context)
