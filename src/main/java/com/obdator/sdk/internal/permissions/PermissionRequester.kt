/*
 * Requests Android runtime permissions by posting a notification that opens PermissionsActivity
 * when any requested permission is still denied, and otherwise reports success at once. Each call
 * registers its event with a shared dispatcher and adds its permissions to pendingPermissions,
 * which keeps growing across calls. The activity reports back through resultReceiver on the main
 * looper. That receiver turns the granted and denied arrays into a success or fail dispatch.
 */
package com.obdator.sdk.internal.permissions

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.content.ContextCompat
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.PermissionsEvent
import com.obdator.sdk.event.PermissionsFail
import com.obdator.sdk.event.PermissionsSuccess
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.permissions.events.PermissionsListener
import com.obdator.sdk.internal.ui.PermissionsActivity
import com.obdator.sdk.internal.util.NotificationPoster

internal class PermissionRequester : NotificationPoster, IComponent, PermissionGroups {
    companion object PermissionChecks {
        fun hasMissingPermissions(context: Context, permissions: List<String>): Boolean {
            // Returns false for an empty list, since any() finds no element to test.
            return permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED }
        }
    }

    private val webrootConfig: Lazy<IWebrootConfig> = ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    /**
     * Every intent built later carries this whole accumulated list, not only the permissions from
     * the latest call.
     */
    private val pendingPermissions: ArrayList<String> = arrayListOf()

    private val dispatcher = PermissionsListener.PermissionsDispatcher()

    private val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val notificationManager =
                (webrootConfig.value.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            notificationManager.cancel(108)
            val grantedPerms = resultData.getStringArray("com.obdator.sdk::allow")
            val deniedPerms = resultData.getStringArray("com.obdator.sdk::deny")
            // Denied is checked first, so a mixed result such as allow [A] and deny [B] dispatches
            // only a fail naming [B]; missing or empty arrays on both sides yield a success with
            // an empty array.
            when {
                !deniedPerms.isNullOrEmpty() -> dispatcher.dispatchFail(PermissionsFail(deniedPerms))
                !grantedPerms.isNullOrEmpty() -> dispatcher.dispatchSuccess(PermissionsSuccess(grantedPerms))
                else -> dispatcher.dispatchSuccess(PermissionsSuccess(arrayOf()))
            }
        }
    }

    // Prompts the user only when at least one of the requested permissions is not yet granted
    fun requestPermissions(context: Context, event: PermissionsEvent, permissions: List<String>): Any? {
        dispatcher.addEvent(event)
        pendingPermissions += permissions
        // An empty list skips the prompt and falls through to an empty success dispatch.
        if (permissions.isNotEmpty() && hasMissingPermissions(context, permissions))
            startPermissionsActivity(context)
        else
            dispatcher.dispatchSuccess(PermissionsSuccess(arrayOf()))
        return Unit
    }

    private fun startPermissionsActivity(context: Context) {
        // After a call with [A] and then one with [B], this intent carries [A, B].
        val contentIntent = createPermissionsIntent(context, resultReceiver, pendingPermissions)
        buildNotification(context, null, null, null, contentIntent, true)
    }

    private fun createPermissionsIntent(
        context: Context,
        receiver: ResultReceiver,
        permissions: ArrayList<String>
    ): PendingIntent {
        val intent = Intent(context, PermissionsActivity::class.java)
        intent.putExtra("com.obdator.sdk::receiver", receiver)
        intent.putStringArrayListExtra("com.obdator.sdk::permissions", permissions)
        if (Build.VERSION.SDK_INT > 21) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the current time cut down to an Int, so successive prompts usually
        // get separate PendingIntents; if two codes collide, FLAG_UPDATE_CURRENT replaces the
        // older extras.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, flags)
    }
}
