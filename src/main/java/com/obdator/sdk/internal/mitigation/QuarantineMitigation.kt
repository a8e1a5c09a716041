/*
 * Moves a detected file into quarantine, restores it from quarantine, or deletes the quarantined
 * copy, and keeps the result in detectionStorage.mitigation. Each entry point first lets the base
 * handler accept the detection, then checks the stored state, resolves the detection's primary
 * location and works on it through SafFile. File copying and restoring run in a background scope,
 * so results reach the caller later through the handler's event. A return of true only means the
 * request was taken over; false means the base handler refused it.
 */
package com.obdator.sdk.internal.mitigation

import android.content.Context
import android.content.Intent
import android.os.Environment
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation.MITIGATION.NONE
import com.obdator.sdk.data.IMitigation.MITIGATION.QUARANTINED
import com.obdator.sdk.data.IMitigation.MITIGATION.REMOVED
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.Event.Fail.ERROR.CODE_1005
import com.obdator.sdk.event.Event.Fail.ERROR.CODE_1010
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.permissions.SafFile
import com.obdator.sdk.internal.permissions.SafPermissionRequester
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Uses the detectionStorage, detection, storage, logger, context and event members that it does
 * not declare itself, so each override must call its super method before it touches them.
 */
internal class QuarantineMitigation(context: Context) :
    MitigationActivityHandler(context), QuarantineStep {

    override suspend fun startMitigation(detectionId: String, event: Event): Boolean {
        if (!super.startMitigation(detectionId, event)) return false
        // A detection that is already QUARANTINED succeeds at once, so repeated calls do nothing.
        // Only NONE goes on. Any other stored value, such as REMOVED, fails with CODE_1005.
        when (detectionStorage.mitigation) {
            QUARANTINED.value -> {
                event.onSuccess(Event.Success())
                return true
            }
            NONE.value -> { /* proceed */ }
            else -> {
                event.onFail(Event.Fail(CODE_1005))
                return true
            }
        }

        // Without a primary location there is no path to quarantine, so the request ends with
        // CODE_1010.
        val location = detection.primaryLocation()
        if (location == null) {
            reportQuarantineError()
            return true
        }

        val target = SafFile(location.filePath, context)
        if (!target.exists()) {
            reportQuarantineError()
            return true
        }
        // Files on secondary storage need a SAF grant first. quarantineFile then runs from the
        // requester's callback, so this method returns before any work is done.
        if (target.isOnSecondaryStorage()) {
            val safRequester = SafPermissionRequester(context, object : Event() {
                override fun onSuccess(result: Success) = quarantineFile(target, location)
                override fun onFail(result: Fail) = reportQuarantineError()
            })
            safRequester.requestSafAccess(target)
            return true
        }

        quarantineFile(target, location)
        return true
    }

    override suspend fun resumeMitigation(detectionId: String, event: Event): Boolean {
        if (!super.resumeMitigation(detectionId, event)) return false
        if (detectionStorage.mitigation != QUARANTINED.value) {
            event.onFail(Event.Fail(CODE_1005))
            return true
        }
        val location = detection.primaryLocation()
        if (location == null) {
            reportQuarantineError()
            return true
        }
        // Creates an empty file at the original path so that restoreFromQuarantine has a target to
        // write into.
        var file = SafFile(location.filePath, context)
        try {
            file.createNewFile()
        } catch (ex: IOException) {
            // try fallback directory
            val locations = location.filePath.split(File.separator)
            val path: String = run {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.let {
                    val sb = StringBuilder()
                    if (locations.size > 1) {
                        sb.append(it.path)
                            .append(File.separator)
                            .append(locations[locations.size - 2])
                            .append(File.separator)
                            .append(locations[locations.size - 1])
                    }
                    sb.toString()
                } ?: ""
            }
            if (path.isEmpty()) {
                reportQuarantineError()
                return true
            } else {
                file = SafFile(path, context)
                // The fallback keeps the original parent folder name, so that one folder level is
                // created under Downloads before the file is created. A failure only shows up in
                // createNewFile.
                val directory = path.substringBeforeLast(File.separator)
                File(directory).mkdir()
                try {
                    file.createNewFile()
                } catch (fallbackEx: IOException) {
                    reportQuarantineError(fallbackEx)
                    return true
                }
            }
        }

        // For a FILE source the state goes back to NONE and is saved, and the caller gets success.
        // Other sources pass the restored path to the mitigation activity. FLAG_ACTIVITY_NEW_TASK
        // is required because the activity is started from a plain Context.
        if (file.exists()) {
            BackgroundExecutor.createScope().launch {
                try {
                    val quarantine = QuarantineManager(context)
                    quarantine.restoreFromQuarantine(file, detectionId)

                    if (location.source == DetectionLocation.SOURCE.FILE) {
                        detectionStorage.mitigation = NONE.value
                        storage.persistDetection(detectionStorage)
                        logger.recordEvent(
                            "Mitigation Restore Quarantine",
                            Pair("Application Sha1", detectionStorage.detectionUID)
                        )
                        event.onSuccess(Event.Success())
                    } else {
                        // Hand the restored file over to the mitigation activity
                        val absolutePath = file.absolutePath
                        restoredFile = true
                        restoredFilePath = absolutePath
                        val intent = createMitigationIntent(true)
                        intent.putExtra("com.obdator.sdk::location", absolutePath)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (ex: IOException) {
                    reportQuarantineError(ex)
                }
            }
        } else reportQuarantineError()

        // Returns true even while the background restore is still running; its outcome arrives
        // later through the event.
        return true
    }

    /**
     * Deletes the quarantined copy for good and records REMOVED. This is only allowed while the
     * detection is QUARANTINED.
     */
    override suspend fun restartMitigation(detectionId: String, event: Event): Boolean {
        if (!super.restartMitigation(detectionId, event)) return false
        if (detectionStorage.mitigation != QUARANTINED.value) {
            event.onFail(Event.Fail(CODE_1005))
            return true
        }
        QuarantineManager(context)
        val path = QuarantineManager.getQuarantinePath(detectionId)
        val original = SafFile(path, context)
        // A missing quarantine copy gives CODE_1010. A delete that fails gives a Fail with no
        // code.
        if (original.exists()) {
            val deleted = original.delete()
            if (deleted) {
                detectionStorage.mitigation = REMOVED.value
                storage.persistDetection(detectionStorage)
                logger.recordEvent(
                    "Mitigation Remove Quarantine",
                    Pair("Application Sha1", detectionStorage.detectionUID)
                )
                event.onSuccess(Event.Success())
            } else event.onFail(Event.Fail())
        } else reportQuarantineError()

        return true
    }

    /* Quarantine Mitigation */
    private fun quarantineFile(file: SafFile, location: DetectionLocation) {
        // The quarantine copy is written before the original is deleted, so an error while copying
        // leaves the original file in place. QUARANTINED is saved only after the delete succeeds.
        BackgroundExecutor.createScope().launch {
            try {
                val quarantine = QuarantineManager(context)
                quarantine.writeQuarantineFile(file, detection.id)
                if (location.source == DetectionLocation.SOURCE.FILE) {
                    if (file.deleteAnywhere()) {
                        detectionStorage.mitigation = QUARANTINED.value
                        storage.persistDetection(detectionStorage)
                        removeDetectionFiles()
                        event.onSuccess(Event.Success())
                    } else {
                        logger.error { "Cannot Remove Detection: ${file.path}" }
                        reportQuarantineError()
                    }
                } else launchMitigation(true)
            } catch (ex: IOException) {
                logger.error(ex) { "Unable to Quarantine file" }
                reportQuarantineError()
            }
        }
    }

    /**
     * Records the quarantine event after the base class finishes.
     */
    override fun completeMitigation() {
        super.completeMitigation()
        logger.recordEvent(
            "Mitigation Quarantine",
            Pair("Application Sha1", this@QuarantineMitigation.detectionStorage.hashSha1)
        )
    }

    /**
     * Logs only when an exception is given. It always reports CODE_1010 through the handler's
     * event, not through a per-call parameter.
     */
    private fun reportQuarantineError(ex: IOException? = null) {
        ex?.let { logger.error(it) { "Unable to Quarantine file" } }
        event.onFail(Event.Fail(CODE_1010, "Unable to Quarantine file"))
    }
}
