/*
 * Marks a detection as ignored, or undoes that mark, after the base handler has loaded the
 * detection. Both paths read and write the shared detectionStorage, persist it, record a statistic
 * and answer the observer through the event.
 */
package com.obdator.sdk.internal.mitigation

import android.content.Context
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.event.Event

internal class IgnoreMitigationHandler(context: Context) : MitigationActivityHandler(context),
    RemovalStep {

    override suspend fun startMitigation(detectionId: String, event: Event): Boolean {
        // When the base check fails, this method sends no event of its own and returns false.
        if (!super.startMitigation(detectionId, event)) {
            return false
        }

        // Ignoring an already ignored detection succeeds again without persisting or logging.
        if(detectionStorage.mitigation == IMitigation.MITIGATION.IGNORED.value) {
            event.onSuccess(Event.Success())
            return true
        }
        // Any state other than NONE is refused with CODE_1005, but true is still returned because
        // the request was handled.
        if (detectionStorage.mitigation != IMitigation.MITIGATION.NONE.value) {
            // already handled
            event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1005))
            return true
        }

        detectionStorage.mitigation = IMitigation.MITIGATION.IGNORED.value

        // persist the mitigation
        storage.persistDetection(detectionStorage)

        // statistic event report
        logger.recordEvent("Mitigation Ignore",
                Pair("Application Sha1", detectionStorage.detectionUID))

        // respond to observer
        event.onSuccess(Event.Success())

        // complete mitigation process
        return true
    }

    /**
     * Only a detection that is currently IGNORED can be restored. Any other state fails with
     * CODE_1005, and true is still returned.
     */
    override suspend fun resumeMitigation(detectionId: String, event: Event): Boolean {
        if (!super.resumeMitigation(detectionId, event)) {
            return false
        }

        if(detectionStorage.mitigation !=  IMitigation.MITIGATION.IGNORED.value) {
            // already handled
            event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1005))
            return true
        }

        // remove the mitigation
        detectionStorage.mitigation = IMitigation.MITIGATION.NONE.value

        // persist the mitigation
        storage.persistDetection(detectionStorage)

        // respond to observer
        event.onSuccess(Event.Success())

        // statistic report
        logger.recordEvent("Mitigation Restore from Ignore",
                Pair("Application Sha1", detectionStorage.detectionUID))

        // complete mitigation process
        return true
    }

}
