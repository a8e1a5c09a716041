/*
 * Runs a permission request as a Feature2 step. onStart launches PermissionRequester on a
 * background coroutine with the permissions of every given group, and the event callback ends the
 * task with complete() on success or fail() with code 408 listing the blocked permissions.
 */
package com.obdator.sdk.internal.permissions

import android.content.Context
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.PermissionsEvent
import com.obdator.sdk.event.PermissionsFail
import com.obdator.sdk.event.PermissionsSuccess
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.feature.Feature2
import kotlinx.coroutines.launch

internal class PermissionsTask(
    private val context: Context,
    private vararg val permissions: PermissionGroups.PermissionGroup
) : Feature2<Any, Any>("Permissions", Any::class) {
    private var event: PermissionsEvent = object : PermissionsEvent() {
        override fun onSuccess(result: PermissionsSuccess) {
            complete()
        }
        override fun onFail(result: PermissionsFail) {
            fail(
                Event.Fail(
                    Event.Fail.ERROR.CODE_408,
                    "Permission request failed: ${result.blockedPermissions.toList()}"
                ))
        }
    }

    override fun onStart(dataIn: Any) {
        // onStart returns at once; the task finishes only when the requester calls back into
        // event.
        BackgroundExecutor.createScope().launch {
            PermissionRequester().requestPermissions(
                context,
                event,
                permissions.flatMap { it.permissions.asList() }
            )
        }
    }

    companion object {}
}
