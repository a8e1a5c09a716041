/*
 * Asks for storage access framework access to one file by posting a notification that opens
 * SafPermissionsActivity with the file path and a result receiver. The receiver reads a result
 * code from the returned bundle and reports to the event given at construction. It reports success
 * only when the returned path resolves to a SafFile that exists and has a persisted tree URI.
 * Every failure goes through reportError.
 */
package com.obdator.sdk.internal.permissions

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.ui.SafPermissionsActivity
import com.obdator.sdk.internal.util.NotificationPoster
import java.io.File

internal class SafPermissionRequester(
    val context: Context,
    val event: Event
) : NotificationPoster, PermissionGroups {
    companion object SafRequesterHelper {
        fun createSafIntent(context: Context, receiver: ResultReceiver, targetFile: File): PendingIntent {
            val intent = Intent(context, SafPermissionsActivity::class.java)
            intent.putExtra("com.obdator.sdk::receiver", receiver)
            intent.putExtra("com.obdator.sdk::target_file", targetFile.absolutePath)
            if (Build.VERSION.SDK_INT > 21) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            // Before API 23 the immutable flag is replaced by 0, leaving only FLAG_UPDATE_CURRENT.
            return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0))
        }
    }

    val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            // The code comes from the bundle extra, not the resultCode parameter; any value other
            // than the three listed reports nothing to the event.
            when (resultData.getInt("com.obdator.sdk::code")) {
                Activity.RESULT_FIRST_USER ->
                    reportError("Failed to get permission from user")
                Activity.RESULT_CANCELED ->
                    reportError("User cancelled request")
                Activity.RESULT_OK -> {
                    val targetFile = resultData.getString("com.obdator.sdk::target_file")
                    if (targetFile != null) {
                        val safFile = SafFile(targetFile, context)
                        // Both checks must pass, so an existing file without a persisted tree URI
                        // still counts as a denial.
                        if (safFile.exists() && safFile.hasPersistedTreeUri()) event.onSuccess(Event.Success())
                        else reportError("Failed to get permission from user")
                    } else reportError("Failed to get permission from user")
                }
            }
        }
    }

    /**
     * As in PermissionRequester, the activity is not started here; its PendingIntent is handed to
     * the notification.
     */
    fun requestSafAccess(targetFile: File) {
        val contentIntent = createSafIntent(context, resultReceiver, targetFile)
        buildNotification(context, null, null, null, contentIntent, true)
    }

    /**
     * All failure paths share CODE_1010 and differ only in the message text.
     */
    fun reportError(message: String) {
        event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1010, message))
    }
}
