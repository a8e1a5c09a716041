package com.obdator.sdk

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.data.WebrootConfig
import com.obdator.sdk.event.ActiveProtectionError
import com.obdator.sdk.event.ActiveProtectionEvent
import com.obdator.sdk.event.DeviceStatusEvent
import com.obdator.sdk.event.DeviceStatusFail
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.EventException
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.event.MitigationEvent
import com.obdator.sdk.event.PermissionsEvent
import com.obdator.sdk.event.PermissionsFail
import com.obdator.sdk.event.ProtectionEvent
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.event.RiskScoreEvent
import com.obdator.sdk.event.RiskScoreFailure
import com.obdator.sdk.internal.SdkFacade
import com.obdator.sdk.internal.ActiveProtectionCallback
import com.obdator.sdk.internal.DeviceStatusCoroutine
import com.obdator.sdk.internal.active.ActiveProtection.ActiveProtectionHelper
import com.obdator.sdk.internal.active.ProtectionEventStartCoroutine
import com.obdator.sdk.internal.active.ProtectionEventStopCoroutine
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.detection.ProtectionRecorder.ProtectionRecorderHelpers
import com.obdator.sdk.internal.protection.events.ProtectionEventHandler
import com.obdator.sdk.internal.protection.events.ProtectionEventReceiver
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.mitigation.DetectionMitigator
import com.obdator.sdk.internal.permissions.PermissionGroups
import com.obdator.sdk.internal.permissions.PermissionsNamespace
import com.obdator.sdk.internal.permissions.SafFile
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.voodoo.platform.ILogger
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList

/**
 * This is the place to start! - Every call into the SDK (except for initialize, isInitialized, buildNumber and version) first checks that the SDK is initialized and authorized.
 */
open class Webroot {
    @VisibleForTesting
    protected var authorized = false

    companion object ApiConsumerAPI {
        private const val identifier = "Webroot"
        private var instance: Webroot? = null

        /**
         * This allows you to initialize the SDK with your [WebrootConfig].
         *
         * The listener is an optional parameter which allows you to know when initialization succeeded or failed.
         *
         * @param config Your configuration, including the context.
         * @param listener Allows you to listen for success and failure messages.
         */
        @JvmStatic
        fun initialize(config: WebrootConfig, listener: InitializationEvent? = null) {
            // init facade
            if(instance == null) { instance = Webroot() }
            // A repeat call keeps the existing facade, so a new config is not handed to it until
            // stop has dropped the instance.
            if (instance!!.facade == null) {
                instance!!.facade = SdkFacade(config.context, config)
            }
            // Authorization is assumed before the facade answers. From here until onFail runs,
            // every call passes hasAuthorizationFailure, and a repeat initialize clears an earlier
            // failure this way.
            instance!!.authorized = true
            instance!!.authorizedError = null

            // initialization
            instance!!.facade!!.addInitializationEvent(object : InitializationEvent() {
                override fun onSuccess(result: InitializationSuccess) {
                    // pass through to anyone listening
                    listener?.onSuccess(result)

                    // Only the flag is restored and authorizedError is left as it was. The gate
                    // reads only authorized, so a leftover error has no effect here.
                    instance!!.authorized = true
                }

                override fun onFail(fail: InitializationFail) {
                    // The caller's listener runs before authorizedError and authorized change, so
                    // SDK calls made from inside onFail still see the previous state and pass the
                    // gate.
                    listener?.onFail(fail)

                    Event.Fail(fail.code).also {
                        it.message = fail.message
                    }.also {
                        instance!!.authorizedError = it
                    }

                    // The error is stored before the flag drops. Once authorized is false,
                    // processAuthorizationError dereferences authorizedError with !! and would
                    // throw on null. Keep authorizedError non-null whenever an existing instance
                    // has authorized set to false.
                    instance!!.authorized = false
                }
            })
            instance!!.facade!!.authorize()
        }

        /**
         * This determines whether the SDK is ready to take requests.
         * - Returns: ``true`` when the Webroot Mobile SDK is ready to perform functions. Otherwise, ``false``.
         */
        @JvmStatic
        fun isInitialized(): Boolean? {
            // Never returns null despite the nullable type. Each call while the SDK is not ready
            // also logs an error through hasAuthorizationFailure.
            return if(instance == null || (hasAuthorizationFailure() != null)) {
                false
            } else {
                true
            }
        }

        /**
         * This will retrieve the Webroot Mobile SDK's build number.
         */
        @JvmStatic
        fun buildNumber(): String {
            return Integer.toString(5695)
        }

        /**
         * This will fetch the webroot version.
         */
        @JvmStatic
        fun version(): String {
            return "6.2.101"
        }

        /**
         * Shuts down the SDK: clears the protection listeners, cancels background work and stops active detection.
         */
        @JvmStatic
        fun stop(): Boolean? {
            // stop skips the authorization gate, so it also works after a failed initialize. It
            // returns true even when there was no instance.
            if (instance != null) {
                val service = instance!!

                // active protection
                ServiceRegistry.resolve(ProtectionEventReceiver::class.java).clearListeners()
                val protectionService = ServiceRegistry.resolve(ProtectionEventHandler::class.java)
                protectionService.clearListeners()

                // Close worker/executors
                service.facade!!.cancelBackgroundProcess()
                // This is the same call stopActiveDetection makes, here with an internally created
                // callback because stop takes no listener.
                ActiveProtectionHelper.reportActiveEvent(ActiveProtectionCallback())
                instance!!.facade = null
                instance!!.authorized = false
            }
            // destroyed
            instance = null
            return true
        }

        /**
         * Deletes the quarantined files and clears the stored detections.
         * - Warning: Quarantined files can no longer be restored afterwards.
         */
        @JvmStatic
        fun reset() {
            // reset needs only an instance, not a successful authorization.
            if (instance != null) {
                val service = instance!!
                val facade = service.facade!!
                val context: Context = facade.appContext

                // The leading "" makes this string concatenation with the File from
                // getExternalStorageDirectory. The trailing separator gives a folder path such as
                // "<external>/quarantined/".
                val path = "" + Environment.getExternalStorageDirectory() + File.separatorChar + "quarantined" + File.separatorChar
                val quarantineFolder = SafFile(path, context)
                var cleared = true
                if (quarantineFolder.exists()) {
                    // An existing but empty folder needs no deletion, so cleared stays true and
                    // the stored detections are still cleared.
                    if (quarantineFolder.list().isNotEmpty()) {
                        cleared = quarantineFolder.deleteRecursively()
                    }
                }
                // detections are kept if the quarantined files could not be deleted
                if (cleared) {
                    facade.detectionStorage.clearDetections()
                }
            }
        }

        /**
         * Returns the current instance, or throws if the SDK has not been initialized.
         */
        @VisibleForTesting
        @JvmStatic
        protected fun INSTANCE(): Webroot {
            // Throws only when no instance exists. Right after hasAuthorizationFailure returns
            // null, this does not happen on the same thread.
            val service: Webroot = instance ?: throw EventException.WebrootInitializeException()
            return service
        }

        /**
         * Fetches a stored detection by its identifier.
         *
         * @param detectionId The unique detection ID.
         * @return The detection, or null if the SDK is not ready or nothing is stored under that ID.
         */
        @JvmStatic
        fun detection(detectionId: String): Detection? {
            return if(hasAuthorizationFailure() == null) {
                // The result is unused; the call only acts as a guard that throws if the instance
                // is gone.
                INSTANCE()
                val detectionStorage: IDetectionStorage = ServiceRegistry.resolve(IDetectionStorage::class.java)
                detectionStorage.fetchDetection(detectionId)
            } else { null }
        }

        /**
         * Reports scanned detections to the given **``MitigationEvent``** callback.
         *
         * @param event Mitigation Event listener, to collect any messages or errors.
         */
        @JvmStatic
        fun scanned(event: MitigationEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Spawn a processing event to generate checks
                val task = DetectionMitigator.MitigationTasks.ReportUnmitigatedResult(INSTANCE().facade!!, event)
                // The listener hears the outcome from this launched coroutine. The failure branch
                // instead calls the listener directly, before this method returns.
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Reports detections that have not yet been remediated.
         *
         * @param event Mitigation Event listener, to collect any messages or errors.
         */
        @JvmStatic
        fun requiresRemediation(event: MitigationEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Spawn a processing event to generate checks
                val task = DetectionMitigator.MitigationTasks.ReportDangerResult(INSTANCE().facade!!, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * This method removes a single detection.
         *
         * @param detectionId    Identifier for the detection
         * @param event Listener for the result
         */
        @JvmStatic
        fun removeDetection(detectionId: String, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Single-ID operations go straight to the facade, while the list overloads launch
                // a chained task on a background scope.
                INSTANCE().facade!!.remove(detectionId, event)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Allows you to remove multiple detections at a time.
         *
         * @param detectionIds    Identifiers for the detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun removeDetection(detectionIds: List<String>, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val task = DetectionMitigator.MitigationTasks.ChainRemoveEvents(INSTANCE().facade!!, event, detectionIds)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Reports removed detections.
         *
         * @param event MitigationEvent callback.
         */
        @JvmStatic
        fun removed(event: MitigationEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Spawn a processing event to generate checks
                val task = DetectionMitigator.MitigationTasks.ReportRemovedResult(INSTANCE().facade!!, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Ignores a single detection.
         *
         * @param detectionId Identifier for the detection
         * @param event Listener for the result
         */
        @JvmStatic
        fun ignoreDetection(detectionId: String, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE().facade!!.ignore(detectionId, event)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Allows you to ignore multiple detections at a time.
         *
         * @param detectionIds    Identifiers for the detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun ignoreDetection(detectionIds: List<String>, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val task = DetectionMitigator.MitigationTasks.ChainIgnoreEvents(INSTANCE().facade!!, event, detectionIds)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Reports ignored detections.
         *
         * @param event MitigationEvent callback.
         */
        @JvmStatic
        fun ignored(event: MitigationEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Spawn a processing event to generate checks
                val task = DetectionMitigator.MitigationTasks.ReportIgnoredResult(INSTANCE().facade!!, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Allows you to restore a single detection from the ignored ones.
         *
         * @param detectionId Identifier for the detection
         * @param event Listener for the result
         */
        @JvmStatic
        fun restoreDetectionFromIgnored(detectionId: String, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE()

                val task = DetectionMitigator.MitigationTasks.InvokeIgnoreTask(detectionId, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Allows you to quarantine a single detection.
         *
         * @param detectionId Identifier for the detection
         * @param event Listener for the result
         */
        @JvmStatic
        fun quarantineDetection(detectionId: String, event: Event) {

            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE().facade!!.quarantine(detectionId, event)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Allows you to quarantine multiple detections at a time.
         *
         * @param detectionIds    Identifiers for the detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun quarantineDetection(detectionIds: List<String>, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val task = DetectionMitigator.MitigationTasks.ChainQuarantineEvents(INSTANCE().facade!!, event, detectionIds)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * This is used to restore a detection back from quarantine.
         *
         * @param detectionId Unique identifier assigned to all detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun restoreDetectionFromQuarantine(detectionId: String, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE()

                val task = DetectionMitigator.MitigationTasks.InvokeRestoreTask(detectionId, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * This is used to remove a single detection from quarantine.
         *
         * @param detectionId Unique identifier assigned to all detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun removeDetectionFromQuarantine(detectionId: String, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE().facade!!.restore(detectionId, event)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * This is used to remove multiple detections from quarantine.
         *
         * @param detectionIds    Identifiers for the detections
         * @param event Listener for the result
         */
        @JvmStatic
        fun removeDetectionFromQuarantine(detectionIds: List<String>, event: Event) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val task = DetectionMitigator.MitigationTasks.ChainRemoveFromQuarantineEvents(INSTANCE().facade!!, event, detectionIds)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Reports quarantined detections.
         * @param event Mitigation Event listener, to collect any messages or errors.
         */
        @JvmStatic
        fun quarantined(event: MitigationEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Spawn a processing event to generate checks
                val task = DetectionMitigator.MitigationTasks.ReportQuarantinedResult(INSTANCE().facade!!, event)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Starts active detection.
         *
         * @param event Takes an **``ActiveProtectionEvent``** listener.
         * @param registered Optional protection listener that is registered for protection events.
         * @param ignore Selects which active protection task is launched.
         */
        @JvmOverloads
        @JvmStatic
        fun startActiveDetection(event: ActiveProtectionEvent, registered: ProtectionEvent? = null, ignore: Boolean = false) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // start active protection
                if(ignore) {
                    INSTANCE()
                    val protectionStop = ProtectionEventStopCoroutine(event)
                    BackgroundExecutor.createScope().launch { protectionStop() }
                } else {
                    INSTANCE()
                    val protectionStart = ProtectionEventStartCoroutine(event)
                    BackgroundExecutor.createScope().launch { protectionStart() }
                }

                // now register scan
                if(registered != null) {
                    INSTANCE()
                    // grab services
                    val receiver: ProtectionEventReceiver

                    receiver = ServiceRegistry.resolve(ProtectionEventReceiver::class.java)
                    receiver.registerEvent(registered)
                }
            } else {
                // an exception has occurred
                event.onFail(ActiveProtectionError(authorizationError.code, authorizationError.message))

                // short-circuit
                if(registered != null) {
                    val e = ProtectionFail()
                    e.code = authorizationError.code
                    e.message = authorizationError.message

                    registered.onFail(e)
                }
            }
        }

        /**
         * Stops the active detection service.
         *
         * @param event A listener to receive output on the workflow
         */
        @JvmStatic
        fun stopActiveDetection(event: ActiveProtectionEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE()
                ActiveProtectionHelper.reportActiveEvent(event)
            } else {
                event.onFail(ActiveProtectionError(authorizationError.code, authorizationError.message))
            }
        }

        /**
         * @return A boolean representing the state of the active protection services.
         */
        @JvmStatic
        fun isActiveDetectionRunning(): Boolean {
            val authorizationError = hasAuthorizationFailure()
            return if(authorizationError == null) {
                INSTANCE()
                ActiveProtectionHelper.isWorkflowAvailable()
            } else { false }
        }

        /**
         * Starts a full protection scan.
         *
         * @param event A listener that relays information about the state of the scan.
         */
        @JvmStatic
        fun startProtectionScan(event: ProtectionEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // false selects the full scan; startProtectionQuickScan passes true.
                ProtectionRecorderHelpers.triggerScan(INSTANCE().facade!!, event, false)
            } else {
                val e = ProtectionFail()
                e.code = authorizationError.code
                e.message = authorizationError.message
                event.onFail(e)
            }
        }

        /**
         * Starts a quick protection scan.
         *
         * @param event A listener that relays information about the state of the scan.
         */
        @JvmStatic
        fun startProtectionQuickScan(event: ProtectionEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                ProtectionRecorderHelpers.triggerScan(INSTANCE().facade!!, event, true)
            } else {
                val e = ProtectionFail()
                e.code = authorizationError.code
                e.message = authorizationError.message
                event.onFail(e)
            }
        }

        /**
         * Adds a listener for protection scan events.
         *
         * @param event Takes a **``ProtectionEvent``** listener.
         * @return The listener's identifier, or 0 if the SDK is not ready.
         */
        @JvmStatic
        fun addProtectionScanListener(event: ProtectionEvent): Long {
            val authorizationError = hasAuthorizationFailure()
            return if(authorizationError == null) {
                INSTANCE().facade!!.evaluateProtection(event)
            } else { 0L }
        }

        /**
         *
         * @param id Used as the unique identifier for the Protection Listener
         */
        @JvmStatic
        fun removeProtectionScanListener(id: Long?) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val service: ProtectionEventHandler = INSTANCE().let { ServiceRegistry.resolve(ProtectionEventHandler::class.java) }
                // A null id throws here when the SDK is ready. When it is not ready, the call does
                // nothing.
                service.removeListener(id!!)
            }
        }

        /**
         * This will terminate an ongoing scan.
         */
        @JvmStatic
        fun stopProtectionScan() {
            val authorizationError = hasAuthorizationFailure()
            // There is no listener, so a stop request made while the SDK is not ready is dropped
            // without notice.
            if(authorizationError == null) {
                INSTANCE()
                val task = ProtectionRecorderHelpers.ScanCoroutine()
                BackgroundExecutor.createScope().launch(block = task)
            }
        }

        /**
         * Reports the permissions of all permission groups.
         */
        @JvmStatic
        fun runtimePermissions(): List<String> {
            val authorizationError = hasAuthorizationFailure()
            return if(authorizationError == null) {
                INSTANCE()
                val permissions: MutableList<String> = ArrayList()

                // iterate a list of groups
                PermissionGroups.PermissionGroup.values().forEach {
                    permissions.addAll(it.permissions)
                }
                // This return leaves the function itself, not just the if branch.
                return permissions
            } else {
                arrayListOf()
            }
        }

        /**
         * Requests the given permissions.
         *
         * @param permissions The permissions you require.
         * @param event This is a useful callback to catch completion and detail its outcomes.
         */
        @JvmStatic
        fun requestPermissions(permissions: List<String>, event: PermissionsEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // Grab resources
                INSTANCE()

                val config = ServiceRegistry.resolve(IWebrootConfig::class.java)

                // request the permissions in the background
                val task = PermissionsNamespace.PermissionTasks.PermissionEventCoroutine(config, event, permissions)
                BackgroundExecutor.createScope().launch(block = task)
            } else {
                // Prepare a new requires result to notify the receiver
                val exception = PermissionsFail(permissions.toTypedArray())
                exception.apply {
                    code = authorizationError.code
                    message = authorizationError.message
                }
                event.onFail(exception)
            }
        }
        
        /**
         * Determines whether the device is rooted.
         */
        @JvmStatic
        fun isDeviceRooted(callback: DeviceStatusEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                val task = DeviceStatusCoroutine(INSTANCE().facade!!, callback)
                BackgroundExecutor.createScope().launch { task.execute() }
            } else {
                val exception = DeviceStatusFail()
                exception.code = authorizationError.code
                exception.message = authorizationError.message

                callback.onFail(exception)
            }
        }

        /**
         * Computes the risk score of the device.
         *
         * @param callback Takes an event listener as argument.
         */
        @JvmStatic
        fun deviceRisk(callback: RiskScoreEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // The second argument is the only difference from deviceRiskQuickScan.
                INSTANCE().facade!!.scheduleRiskScore(callback, false)
            } else {
                val exception = RiskScoreFailure()
                exception.code = authorizationError.code
                exception.message = authorizationError.message

                callback.onFail(exception)
            }
        }
        /**
         * Computes the risk score of the device with a quick scan.
         *
         * @param callback Takes an event listener as argument.
         */
        @JvmStatic
        fun deviceRiskQuickScan(callback: RiskScoreEvent) {
            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                INSTANCE().facade!!.scheduleRiskScore(callback, true)
            } else {
                val exception = RiskScoreFailure()
                exception.code = authorizationError.code
                exception.message = authorizationError.message

                callback.onFail(exception)
            }
        }
        /**
         * Records a detection's hashes and determination as a reported event.
         * @param detectionId Unique ID for the detection.
         * @param event Takes an event listener as argument.
         */
        @JvmStatic
        fun reportDetection(detectionId: String, event: Event) {

            val authorizationError = hasAuthorizationFailure()
            if(authorizationError == null) {
                // report success/fail
                val instance = INSTANCE().facade!!
                val detection = instance.detectionStorage.fetchDetection(detectionId)

                if(detection != null) {
                    // get stats
                    val sha1 = detection.hash(HashAlgorithm.SHA1)
                    val sha256 = detection.hash(HashAlgorithm.SHA256)
                    val determination = detection.determination.value

                    val debugger: ILogger = ServiceRegistry.resolve(ILogger::class.java)
                    // Only the two hashes and the determination value are recorded.
                    debugger.recordEvent("Reported Detection",
                        Pair("SHA1", sha1),
                        Pair("SHA256", sha256),
                        Pair("Determination", determination)
                    )

                    event.onSuccess(Event.Success())
                } else {
                    // An ID with no stored detection is reported as CODE_1003.
                    event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1003))
                }
            } else {
                event.onFail(authorizationError)
            }
        }

        /**
         * Single gate for every public call except initialize, isInitialized, buildNumber,
         * version, stop and reset. A null instance gives CODE_1012, and an instance marked
         * unauthorized gives the failure stored by onFail. Each failing check also writes an error
         * log line.
         */
        private fun hasAuthorizationFailure(): Event.Fail? {
            var e: Event.Fail? = null

            e = if(instance == null) {
                processInitializationError()
            } else if(!instance!!.authorized) {
                processAuthorizationError()
            } else {
                // no errors
                null
            }

            return e
        }

        private fun processInitializationError(): Event.Fail {
            val e = EventException.WebrootInitializeException()
            Log.e(identifier, e.message, e)

            return Event.Fail(Event.Fail.ERROR.CODE_1012)
        }

        private fun processAuthorizationError(): Event.Fail? {
            // Relies on authorizedError being set whenever authorized is false. A null here throws
            // before anything is logged.
            Log.e(identifier, instance?.authorizedError!!.getDescription())

            return instance?.authorizedError
        }
        /* COMPANION OBJECT */
    }

    /* VARIABLES */

    @VisibleForTesting
    protected var authorizedError: Event.Fail? = null
    /**
     * Non-null whenever instance is non-null, because initialize sets both and stop clears both.
     * The !! uses in the companion rely on this.
     */
    private var facade: SdkFacade? = null

}
