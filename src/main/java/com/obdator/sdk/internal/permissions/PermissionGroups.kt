/*
 * Groups related Android permissions under enum constants so a caller can request a whole set
 * together.
 */
package com.obdator.sdk.internal.permissions

/**
 * Utility containing groups of individual Android permissions
 */
interface PermissionGroups {
    /**
     * Each constant carries the permission strings it covers, in array order.
     */
    enum class PermissionGroup(val permissions: Array<String>) {
        EXTERNAL_STORAGE(
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
