/*
 * Records where a detection's file sits and how it was found; active checks the disk on every
 * read.
 */
package com.obdator.sdk.data

import java.io.File

class DetectionLocation(var filePath: String) {
    var id: String = ""
    var fileName: String = ""
    val active: Boolean
        get() { return File(filePath).exists() }
    var source = SOURCE.INSTALLED

    companion object {
        fun generateUUID(detection: File): String {
            // Joins size, modified time and path hash as decimal text, e.g. 120, 5000 and 42 give
            // "120500042".
            return detection.length().toString() + detection.lastModified().toString() + detection.path.hashCode().toString()
        }
    }

    constructor(file: File, source: SOURCE = SOURCE.FILE) : this(file.path) {
        this.id = generateUUID(file)
        this.fileName = file.name
        this.source = source
    }

    enum class SOURCE(val id: Int) {
        INSTALLED(0), FILE(1);

        companion object {
            /**
             * Any id other than 0 maps to FILE.
             */
            fun get(id: Int): SOURCE = if (id == INSTALLED.id) {
                INSTALLED
            } else {
                FILE
            }
        }
    }
}
