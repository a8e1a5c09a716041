/*
 * Declares the settings an implementation must supply, along with two derived checks: deep links
 * to active protection count as enabled only when the schema, host and path are all non-null.
 */
package com.obdator.sdk.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obdator.voodoo.platform.ILogger

interface IWebrootConfig {

    fun activeProtectionDeepLinkEnabled(): Boolean {
        return deepLinkSchema != null && deepLinkHost != null && pathActiveProtection != null
    }

    /**
     * Reads the permission at call time, so the answer follows later grants or revocations.
     */
    fun isFullScan(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    val apiKey: String

    val deepLinkSchema: String?

    val deepLinkHost: String?

    val pathActiveProtection: String?

    val logger: ILogger?

    val activeProtectionBroadcastResponse : IProtectionBroadcast?

    val context: Context
}
