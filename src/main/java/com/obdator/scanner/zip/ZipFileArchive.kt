/*
 * Adapts java.util.zip.ZipFile to ArchiveReader: the archive is opened once in the constructor,
 * and its entries are then read by name or listed with their sizes and guessed content types.
 */
package com.obdator.scanner.zip

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.zip.ZipException
import java.util.zip.ZipFile

/**
 * The constructor throws ZipException for a malformed archive and IOException for an unreadable
 * file, and PhysicalReqProcessor turns both into UNPROCESSABLE results.
 */
class ZipFileArchive @Throws(IOException::class, ZipException::class) constructor(private val file: File): ZipFile(file), ArchiveReader {

    override val fileSize: Long
        get() = file.length()

    @Throws(IOException::class)
    override fun openEntry(entryName: String): Pair<InputStream, Long> {
        // A missing name raises ZipEntryNotFoundException instead of returning null.
        val entry = super.getEntry(entryName) ?: throw ZipEntryNotFoundException("Entry '$entryName' was not found in the zip archive")
        // entry.size is the uncompressed size, or -1 when the archive does not record it.
        return Pair(super.getInputStream(entry), entry.size)
    }

    override fun listEntries(): List<EntryDetails> {
        val entries = mutableListOf<EntryDetails>()
        // A fresh enumeration is created on each call, so every call lists all entries.
        val zipEntries = this.entries()
        while (zipEntries.hasMoreElements()) {
            val entry = zipEntries.nextElement()
            // The content type is guessed from the name's extension and is null when the extension
            // is not recognised.
            entries.add(EntryDetails(entry.name, entry.size, URLConnection.guessContentTypeFromName(entry.name)))
        }
        return entries
    }

    // Enumeration over the archive's entries
    private val entries = this.entries()
    class ZipEntryNotFoundException(message: String): Exception(message)
}
