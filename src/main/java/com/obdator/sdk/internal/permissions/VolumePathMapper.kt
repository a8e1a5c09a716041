/*
 * Adapts a four-argument volume path function to one that takes only a StorageVolume, reading the
 * volume's uuid and primary flag and supplying the fixed key.
 */
package com.obdator.sdk.internal.permissions

import android.os.storage.StorageVolume

internal class VolumePathMapper(
    private val volumePathFn: (StorageVolume, String?, String?, Boolean) -> String?,
    private val volumeKey: String?
) : (StorageVolume) -> String? {
    override fun invoke(storageVolume: StorageVolume): String? {
        val uuid = storageVolume.uuid
        val isPrimary = storageVolume.isPrimary
        return volumePathFn.invoke(storageVolume, volumeKey, uuid, isPrimary)
    }

}
