/*
 * Declares read access to an archive: its size on disk, one entry's stream with that entry's size,
 * and a listing of all entries.
 */
package com.obdator.scanner.zip

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

interface ArchiveReader : Closeable {
    val fileSize: Long
    @Throws(IOException::class)
    fun openEntry(entryName: String): Pair<InputStream, Long>
    fun listEntries(): List<EntryDetails>
}
