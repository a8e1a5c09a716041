/*
 * Builds a notification from resource defaults and the caller's values, then posts it at once.
 * buildNotification fills any missing title, text or description from string resources and gets
 * the builder from createBuilder. It then hands the builder to postNotification, which ensures the
 * "3823" channel exists before calling notify. Every post uses the fixed id 108, so each new
 * notification from this interface replaces the previous one. All logic lives in default methods,
 * so an implementer gets this behaviour just by implementing the interface.
 */
package com.obdator.sdk.internal.util

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obdator.sdk.R

interface NotificationPoster {

    companion object

    /**
     * The returned builder has already been posted, so later changes to it appear only if
     * postNotification is called again.
     */
    fun buildNotification(
        context: Context,
        title: String? = null,
        text: String? = null,
        description: String? = null,
        intent: PendingIntent? = null,
        ongoing: Boolean = false
    ): NotificationCompat.Builder {
        val defaultTitle = context.getString(R.string.webroot_notification_default_title)
        val defaultMessage = context.getString(R.string.webroot_notification_default_message)
        val defaultDescription = context.getString(R.string.webroot_notification_default_description)
        // The resolved title also becomes the channel's name and description in createChannel.
        val notificationTitle = title ?: defaultTitle
        val notificationBuilder = createBuilder(
            context,
            notificationTitle,
            text ?: defaultMessage,
            description ?: defaultDescription,
            intent,
            ongoing
        )

        postNotification(context, notificationTitle, notificationBuilder)

        return notificationBuilder
    }

    fun postNotification(
        context: Context,
        notificationTitle: String,
        notificationBuilder: NotificationCompat.Builder
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel is created first.
        createChannel(manager, notificationTitle)
        manager.notify(
            108,
            notificationBuilder.build()
        )
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(manager: NotificationManager, notificationTitle: String) {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to NotificationCompat.Builder in createBuilder.
            // Re-creating an existing channel updates its name and description but keeps its
            // original importance.
            val channel = NotificationChannel(
                "3823",
                notificationTitle,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = notificationTitle
                setSound(null, null)
                setShowBadge(false)
            }

            manager.createNotificationChannel(channel)
        }
    }

    private fun createBuilder(
        context: Context,
        title: String,
        text: String,
        description: String,
        intent: PendingIntent?,
        ongoing: Boolean
    ): NotificationCompat.Builder {
        val notificationBuilder: NotificationCompat.Builder

        // PRIORITY_MAX and the builder-level sound setting apply below API 26, where channels do
        // not exist.
        notificationBuilder =
            NotificationCompat.Builder(context, "3823")
                .setAutoCancel(true)
                .setSound(null)
                .setSmallIcon(R.drawable.webroot_notification_icon_small)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_LIGHTS)

        // Only an explicitly passed empty description skips the expanded text style, because a
        // null one was already replaced by the resource default.
        if (description.isNotEmpty()) {
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(description)
            )
        }
        if (intent != null) {
            notificationBuilder.setContentIntent(intent)
        }
        notificationBuilder.setColor(
            ContextCompat.getColor(context, R.color.webroot_primary_color)
        )
        return notificationBuilder
    }
}
