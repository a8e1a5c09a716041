/*
 * Binds the generic event listener and dispatcher to the permission progress, success and fail
 * event types. PermissionRequester holds a PermissionsDispatcher to deliver permission results to
 * the events it registered.
 */
package com.obdator.sdk.internal.permissions.events

import com.obdator.sdk.event.PermissionsFail
import com.obdator.sdk.event.PermissionsProgress
import com.obdator.sdk.event.PermissionsSuccess
import com.obdator.sdk.internal.event.EventDispatcher
import com.obdator.sdk.internal.event.EventListener

internal class PermissionsListener : EventListener<PermissionsProgress, PermissionsSuccess, PermissionsFail>() {
    class PermissionsDispatcher : EventDispatcher<PermissionsProgress, PermissionsSuccess, PermissionsFail>()
}
