package com.obdator.sdk.internal.detection

import android.os.Environment
import java.io.File

/**
 * Finds the files with the given extension (case ignored) under the external storage or under
 * the given folders, searching every sub folder.
 */
class FileFinder(private val extension: String) {

    fun findFiles(): List<File> = findFiles(listOf(Environment.getExternalStorageDirectory()))

    fun findFiles(roots: List<File>): List<File> {
        val found = ArrayList<File>()
        for (root in roots) {
            root.walkTopDown()
                .onFail { _, _ -> }
                .filter { it.isFile && it.extension.equals(extension, ignoreCase = true) }
                .forEach { found.add(it) }
        }
        return found
    }
}
