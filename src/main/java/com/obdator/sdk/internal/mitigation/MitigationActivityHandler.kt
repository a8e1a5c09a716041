/*
 * Drives one mitigation of a stored detection through MitigationActivity and reports the outcome
 * to an Event. A start, resume or restart call loads the detection record and remembers the event.
 * launchMitigation or createMitigationIntent then sends an intent carrying a ResultReceiver, and
 * its result code leads to completeMitigation or onMitigationCancelled. The install, quarantine
 * and restoredFile flags are set before the activity runs and decide which storage updates and
 * file clean-up happen when the result arrives.
 */
package com.obdator.sdk.internal.mitigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.annotation.VisibleForTesting
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.event.Event
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.permissions.SafFile
import com.obdator.sdk.internal.storage.DetectionStorageDAO
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.sdk.internal.ui.MitigationActivity
import com.obdator.voodoo.platform.ILogger
import java.io.File
import java.io.IOException

internal abstract class MitigationActivityHandler(protected val context: Context)
                                 : MitigationStep, IComponent
{

    // injections ------------------------------------------------------------------------------------------------
    private val storageLazy: Lazy<IDetectionStorage> = ServiceRegistry.resolveLazy(IDetectionStorage::class.java)
    val storage: IDetectionStorage
        get() = storageLazy.value
    private val loggerLazy: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)
    val logger: ILogger
        get() = loggerLazy.value

    // mitigation state --------------------------------------------------------------------------------------------
    lateinit var detection: Detection
        private set
    // detection and detectionStorage are set only by a successful loadDetection, and reading them
    // earlier throws UninitializedPropertyAccessException.
    lateinit var detectionStorage: DetectionStorageDAO
        private set
    // install is set by createMitigationIntent and quarantine by launchMitigation. Both are read
    // when the activity's result comes back.
    private var install = false
    private var quarantine = false
    protected lateinit var event: Event

    // protected vars ----------------------------------------------------------------------------------------------
    protected var restoredFile = false
    // Set by subclasses. While restoredFile is true, completeMitigation on the install path
    // deletes the file at this path, and onMitigationCancelled reads it as well.
    protected var restoredFilePath = ""

    companion object
    {
        const val INSTALL_KEY = "com.obdator.sdk::install"
        const val DETECTION_ID_KEY = "com.obdator.sdk::package"
        const val RECEIVER_KEY = "com.obdator.sdk::package_receiver"
        const val CODE_KEY = "com.obdator.sdk::code"
    }

    // The event is stored before the lookup, so the CODE_1003 failure for a missing record and all
    // later callbacks go to the newest event.
    private fun loadDetection(packageName: String, event: Event): Boolean
    {
        this.event = event

        val detectionStorage = storage.fetchDetectionStorage(packageName)

        if ( detectionStorage == null) {
            event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1003))
            return false
        }

        this.detectionStorage = detectionStorage
        this.detection = detectionStorage.toDetection(storage)

        return true
    }

    // Flags 0 only asks whether the package is known. Only NameNotFoundException maps to false;
    // any other exception propagates.
    protected fun isPackageInstalled(packageName: String): Boolean
    {
        try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (ex: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    // Removes detection files found in the storage and persists the detection.
    fun removeDetectionFiles(): Boolean {


        val locations = storage.fetchDetectionLocations(detection.id)
        var filesDeleted = true
        // A location whose file is already gone counts as deleted. The detection is persisted once
        // per location and once more after the loop, so zero locations still persist once and
        // return true.
        for (location in locations) {
            val file = File(location.filePath)
            if (file.exists()) {
                // delete() is still tried after an earlier failure, and one failure keeps the
                // result false. For example, locations that are missing, deleted and failed give
                // false.
                filesDeleted = if (file.delete()) filesDeleted && true else false
            }
            storage.persistDetection(detectionStorage)
        }
        storage.persistDetection(detectionStorage)

        return filesDeleted
    }

    // Results are posted to the main looper, so they are handled on the main thread. resultCode is
    // ignored and the code is read from the bundle: a missing CODE_KEY reads as 0 and counts as a
    // cancel, and any other value is ignored.
    private val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {

            // -1: mitigation done, 0: cancelled, 1: uninstall failed
            when(resultData.getInt(CODE_KEY)) {

                -1          -> completeMitigation()
                0           -> onMitigationCancelled()
                1           -> event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1010, "Failed to Uninstall"))
            }
        }
    }

    // default implementation --------------------------------------------------------------------------------------
    fun launchMitigation(quarantine: Boolean) {

        // Passing false to createMitigationIntent makes completion take the removal branch.
        // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an activity.
        this.quarantine = quarantine
        val packageName = detection.applicationPackageName
        val uninstall = createMitigationIntent(false)
        uninstall.putExtra(DETECTION_ID_KEY, packageName)
        uninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(uninstall)
    }

    fun createMitigationIntent(install: Boolean): Intent {

        this.install = install
        return Intent(this.context, MitigationActivity::class.java).apply {

            putExtra(RECEIVER_KEY, resultReceiver)
            putExtra(INSTALL_KEY, install)

            // Only API 22 and higher get FLAG_ACTIVITY_NEW_DOCUMENT.
            if (Build.VERSION.SDK_INT > 21) addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
    }

    open fun completeMitigation() {
        when (install) {
            false -> {

                // File removal always runs first. The step fails only when a deletion failed and
                // the package is still installed, so an uninstalled app with a leftover file still
                // counts as mitigated.
                if (!removeDetectionFiles() && isPackageInstalled(detection.applicationPackageName)) {
                    event.onFail(Event.Fail())
                    return
                }
                detectionStorage.mitigation = (
                    if (quarantine) IMitigation.MITIGATION.QUARANTINED.value else IMitigation.MITIGATION.REMOVED.value
                )
                storage.persistDetection(detectionStorage)
            }
            true -> {

                detectionStorage.mitigation = (IMitigation.MITIGATION.NONE.value)
                storage.persistDetection(detectionStorage)

                // The detection is already persisted as NONE here. Failing to delete the restored
                // file is only logged, and success is still reported.
                if (restoredFile) {
                    val file = SafFile(restoredFilePath, context)
                    try {
                        file.deleteAnywhere()
                    } catch (e: IOException) {

                        logger.error (e) { "Unable to Remove File" }
                    }
                }
            }
        }
        event.onSuccess(Event.Success())
    }

    @VisibleForTesting
    fun onMitigationCancelled()
    {
        // A restored file is written back to quarantine; otherwise a pending quarantine file is removed.
        if (restoredFile) {
            val file = SafFile(restoredFilePath, context)
            try {
                // If writing the quarantine file throws, the restored file is not deleted. Either
                // way, the mitigation ends with CODE_1009.
                QuarantineManager(context).writeQuarantineFile(file, detection.id)
                file.deleteAnywhere()
            } catch (e: IOException) {

                logger.error (e) { "Unable to Create Quarantine File" }
            }
        } else if (quarantine) {
            val file = QuarantineManager(context)
            val filePath = QuarantineManager.getQuarantinePath(detection.id)
            val safFile = SafFile(filePath, context)
            if (!safFile.deleteAnywhere()) {

                logger.error { "Unable to Remove Quarantine File" }
            }
        }
        event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1009))
    }

    // protocol overrides ------------------------------------------------------------------------------------------
    override suspend fun startMitigation(packageName: String, event: Event) = loadDetection(packageName, event)
    // All three protocol entry points only load the detection and record the event, returning
    // false when no record exists.
    override suspend fun resumeMitigation(packageName: String, event: Event) = loadDetection(packageName, event)
    override suspend fun restartMitigation(packageName: String, event: Event) = loadDetection(packageName, event)
}
