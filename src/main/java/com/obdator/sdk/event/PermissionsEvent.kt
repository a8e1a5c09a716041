package com.obdator.sdk.event

/**
 * Permissions event of type [PermissionsEvent]
 * Override methods to implement callbacks
 * To handle the user requires attention for accepting any remaining permissions.
 * The [PermissionsSuccess.grantedPermissions] will be a list of granted permissions.
 */
open class PermissionsEvent(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<PermissionsProgress, PermissionsSuccess, PermissionsFail>(isSoftEvent) {
    override fun onFail(result: PermissionsFail) {
        /**   To handle the user didn't give the requires permissions.
         * The [PermissionsFail.blockedPermissions] will be a list of customer denied permissions.
         */

    }

    /**
     * All three callbacks are empty, so an event that overrides none of them silently drops every
     * permission result.
     */
    override fun onProgress(result: PermissionsProgress) {
    }

    override fun onSuccess(result: PermissionsSuccess) {
    }
}
