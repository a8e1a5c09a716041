/*
 * Turns a permission request into a suspendable block taking a CoroutineScope.
 * PermissionEventCoroutine keeps the config, event and permission list, and invoking it passes
 * them through a new Holder to PermissionRequester along with the config's context.
 */
package com.obdator.sdk.internal.permissions

import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.event.PermissionsEvent
import kotlinx.coroutines.CoroutineScope

interface PermissionsNamespace {
    class Holder {
        suspend fun CoroutineScope.permissionEventCoroutine(
            config: IWebrootConfig,
            permissionsEvent: PermissionsEvent,
            permissions: List<String>
        ) {
            // Each call builds its own requester, so no state carries over between requests.
            PermissionRequester()
                .requestPermissions(config.context, permissionsEvent, permissions)
        }
    }

    /**
     * Coroutine blocks launched by the public API; each hands on to [Holder].
     */
    object PermissionTasks {
        class PermissionEventCoroutine(
            private val config: IWebrootConfig,
            private val permissionsEvent: PermissionsEvent,
            private val permissions: List<String>
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // The member extension can only be called inside with(Holder()).
                with(Holder()) { scope.permissionEventCoroutine(config, permissionsEvent, permissions) }
            }
        }
    }

}
