/*
 * Gives a detection its file locations and derives the active flag, the primary location and
 * removability from them.
 */
package com.obdator.sdk.data

import java.io.File

interface ILocation {
    var locations: List<DetectionLocation>

    val isActive: Boolean get() = locations.any{it.active}

    fun canRemove(): Boolean {
        val location = primaryLocation() ?: return false
        val file = primaryFile() ?: return false

        if (location.source == DetectionLocation.SOURCE.INSTALLED) {
            // Installed entries count as removable only outside /system.
            return !file.path.startsWith("/system")
        }

        // A denial from the security manager arrives as an exception and yields false.
        return try {
            // With no security manager, the delete is allowed and the result is
            // true.
            System.getSecurityManager()?.checkDelete(file.path); true
        } catch (e: Exception) { false }
    }

    fun primaryFile(): File? {
        return primaryLocation()?.let { File(it.filePath) }
    }

    fun primaryLocation(): DetectionLocation? {
        if (locations.isEmpty()) { return null }

        val installed = locations.filter{ it.active }.firstOrNull { it.source == DetectionLocation.SOURCE.INSTALLED }

        if (installed != null) { return installed }

        // Active entries sort last, then reversal puts them first; e.g. [A inactive, B active, C
        // active] yields C, since reversal also flips ties.
        return locations
                .sortedWith(Comparator { a, b -> compareValues(a.active, b.active) })
                .reversed()
                .first()
    }
}
