/*
 * Handles a request to remove a detection after the base handler has loaded it. A repeat request
 * succeeds at once, quarantined or ignored detections are refused, and other detections either
 * enter the mitigation flow or complete directly, depending on where the detection was found.
 */
package com.obdator.sdk.internal.mitigation

import android.content.Context
import com.obdator.sdk.data.DetectionLocation
import com.obdator.sdk.data.IMitigation
import com.obdator.sdk.event.Event

internal class RemoveMitigationHandler(context: Context) : MitigationActivityHandler(context),
    RestoreStep {

    override suspend fun startMitigation(detectionId: String, event: Event): Boolean {
        if (!super.startMitigation(detectionId, event)) {
            return false
        }

        if(detectionStorage.mitigation == IMitigation.MITIGATION.REMOVED.value) {
            event.onSuccess(Event.Success())
            return true
        }
        // A detection that is already quarantined or ignored must be restored before it can be
        // removed, so it fails with CODE_1005.
        if(detectionStorage.mitigation == IMitigation.MITIGATION.QUARANTINED.value
            || detectionStorage.mitigation == IMitigation.MITIGATION.IGNORED.value) {
            event.onFail(Event.Fail(Event.Fail.ERROR.CODE_1005))
            return true
        }

        val srcLocation = detection.primaryLocation()
        // If there is no primary location, the safe call yields null, which is not INSTALLED, so
        // the detection is completed directly.
        if(srcLocation?.source == DetectionLocation.SOURCE.INSTALLED) {
            // installed application, launch the mitigation flow
            launchMitigation(false)
        } else {
            // any other source, complete the mitigation directly
            completeMitigation()
        }

        // complete
        return true
    }

}
