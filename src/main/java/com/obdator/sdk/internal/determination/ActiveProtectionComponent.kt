/*
 * Handles the end of an active protection run by reacting to a finished or failed workflow step.
 * ProtectionCompleteAction reads detections from the sibling step's output and dispatches a
 * ProtectionAlert through the shared ProtectionEventReceiver. It posts a notification only when no
 * broadcast response is configured, then calls RemediationIntents.launchRemediation.
 * ProtectionFailAction logs the failure and dispatches a ProtectionFail. The logger, config and
 * event receiver come lazily from ServiceRegistry, so each is looked up on first use.
 */
package com.obdator.sdk.internal.determination

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.R
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IDetermination
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.ProtectionAlert
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureSuccess
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.feature.ValueSupplier
import com.obdator.sdk.internal.detection.model.DetectionHolder
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.permissions.PermissionGroups
import com.obdator.sdk.internal.permissions.PermissionsTask
import com.obdator.sdk.internal.protection.events.ProtectionEventReceiver
import com.obdator.sdk.internal.util.NotificationPoster
import com.obdator.voodoo.platform.ILogger

internal class ActiveProtectionComponent(
    val context: Context,
    @VisibleForTesting internal var onCompleteCallback: ((FeatureSuccess) -> Unit)?,
    @VisibleForTesting internal var onFailCallback: ((Event.Fail) -> Unit)?
): NotificationPoster, ActiveProtectionStep, IComponent {

    private val logger: ILogger by ServiceRegistry.resolveLazy(ILogger::class.java)
    /**
     * Must be assigned before resolve() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workflow: FeatureWorkflow
    val backgroundService: TimeSource2 by ServiceRegistry.resolveLazy(TimeSource2::class.java)
    private val config: IWebrootConfig by ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    constructor(context: Context) : this(context,null, null)

    private val events: ProtectionEventReceiver by ServiceRegistry.resolveLazy(ProtectionEventReceiver::class.java)
    val permissions: PermissionsTask = PermissionsTask(context, PermissionGroups.PermissionGroup.EXTERNAL_STORAGE)

    /**
     * Stops the workflow and returns Unit as a non-null result.
     */
    override fun resolve(): Any? {
        workflow.stop()
        return Unit
    }

    /**
     * Acts only when success is true and the sibling supplies values. Failures and non-supplier
     * siblings get no alert and no completion callback.
     */
    class ProtectionCompleteAction(private val component: ActiveProtectionComponent) : ((Feature2<*, *>, Feature2<*, *>?, Boolean) -> Unit) {

        override fun invoke(owner: Feature2<*, *>, sibling: Feature2<*, *>?, success: Boolean) {
            if (success && sibling is ValueSupplier) {
                // Assumes the sibling's output is a DetectionHolder, and logs each detection
                // before filtering.
                val processedDetections = (sibling.dataOut as DetectionHolder).detections.onEach { detection ->
                    component.logger.debug { "Active Detection Processed File: ${detection.primaryFile()?.path} with determination: ${detection.determination.value}" }
                }

                // Only DANGER determinations need remediation. For example, three detections with
                // one DANGER give a one-item list, while none skips the alert, notification and
                // remediation.
                val remediationDetections = processedDetections.filter { detection -> detection.determination == IDetermination.DETERMINATION.DANGER }
                if (remediationDetections.isNotEmpty()) {
                    val alert = ProtectionAlert().apply {
                        requiresRemediation = remediationDetections
                    }
                    component.events.dispatchSuccess(alert)
                    // The notification is posted only without a broadcast response; when one is
                    // set, launchRemediation sends a broadcast instead.
                    if (component.config.activeProtectionBroadcastResponse == null) {
                        val context = component.context
                        val config = component.config
                        val notificationMessage = context.resources.getString(R.string.webroot_notification_default_message)
                        val title = context.resources.getString(R.string.mitigationMalwareDetected).format(remediationDetections.first().threatType())
                        // With detection ids "a" and "b" this gives "requiresRemediation=a,b",
                        // which becomes the notification intent's data.
                        val requiresRemediationQuery = "requiresRemediation=" + RemediationIntents.joinDetectionIds(remediationDetections)
                        val destination = Intent(config.pathActiveProtection).apply {
                            data = Uri.parse("${requiresRemediationQuery}")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        val pendingIntent = PendingIntent.getActivity(context, 0, destination, PendingIntent.FLAG_IMMUTABLE)
                        component.buildNotification(context, context.getString(R.string.applicationName), "$notificationMessage - $title", "$notificationMessage - $title", pendingIntent)

                    }
                    RemediationIntents.launchRemediation(component.context, component.config, remediationDetections)
                    component.logger.recordEvent("Active Protection Complete",
                        "Elapsed time: ${component.backgroundService.elapsed(TimeSource2.TimeUnit2.SECOND)}s" to "Apps Requiring Remediation: ${remediationDetections.size}")
                }
                // Runs whenever the success branch was taken, whether or not any detection needed
                // remediation.
                component.onCompleteCallback?.let { callback ->
                    callback(FeatureSuccess(owner, sibling, success))
                }
            }
        }
    }

    /**
     * Records the failing feature's tag and message, notifies event listeners, then forwards the
     * failure code to the optional callback.
     */
    class ProtectionFailAction(private val component : ActiveProtectionComponent) : ((Feature2<*, *>, Event.Fail) -> Unit) {

        override fun invoke(owner: Feature2<*, *>, data: Event.Fail) {
            component.logger.recordEvent("Active Protection Failed", owner.tag() to data.message)
            // Listeners get a ProtectionFail without a code, while the callback below receives one
            // built from data.code.
            ServiceRegistry.resolve(ProtectionEventReceiver::class.java).dispatchFail(ProtectionFail())
            component.onFailCallback?.let { callback ->
                callback(ProtectionFail(data.code))
            }
        }
    }

    companion object RemediationIntents {

        /**
         * A configured broadcast response takes priority over deep linking. Returns true when a
         * broadcast or activity start was issued, and false when neither is configured. The list
         * must be non-empty, since the URI uses the first detection.
         */
        fun launchRemediation(context: Context, config: IWebrootConfig, requiresRemediation: List<Detection>): Boolean {
            val requiresRemediationUri = Uri.parse(buildRemediationUri(config, requiresRemediation))
            val remediateScreenIntent = Intent()
            return when {
                config.activeProtectionBroadcastResponse != null -> {
                    config.activeProtectionBroadcastResponse!!.let { response ->
                        remediateScreenIntent.apply {
                            // Keeps the host, path and query of the built URI but replaces its
                            // scheme with the response's schema.
                            data = requiresRemediationUri.buildUpon().scheme(response.schema).build()
                            action = response.action
                            addCategory(response.category)
                            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                        }
                        context.sendBroadcast(remediateScreenIntent)
                    }
                    true
                }
                config.activeProtectionDeepLinkEnabled() -> {
                    remediateScreenIntent.apply {
                        data = requiresRemediationUri
                        action = Intent.ACTION_VIEW
                        // NEW_TASK is required to start an activity from a context that is not an
                        // Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(remediateScreenIntent)
                    true
                }
                else -> { false }
            }
        }

        @VisibleForTesting
        private fun buildRemediationUri(config: IWebrootConfig, requiresRemediation: List<Detection>): String {
            val detectionIds = joinDetectionIds(requiresRemediation)
            return buildString {
                this.append(config.deepLinkSchema).append("://")
                    .append(config.deepLinkHost).append("/")
                    .append(config.pathActiveProtection)
                    .append("?")
                    .append("requiresRemediation=")
                    .append("$detectionIds")
                    .append("&remediationType=")
                    .append(requiresRemediation.first().threatType())
            }
        }

        @VisibleForTesting
        fun joinDetectionIds(requiresRemediation: List<Detection>): String {
            val detectionIds = requiresRemediation.map { detection -> detection.id }
            return detectionIds.joinToString(",")
        }
    }


}
