/*
 * Opens a file as a zip-backed ArchiveReader, matching the factory shape that PhysicalReqProcessor
 * takes.
 */
package com.obdator.scanner.zip

import java.io.File

fun openArchive(file: File): ArchiveReader {
    return ZipFileArchive(file)
}
