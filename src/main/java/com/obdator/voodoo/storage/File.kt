package com.obdator.voodoo.storage

import android.content.Context
import com.obdator.voodoo.structure.Injection
import java.io.FileInputStream
import java.io.IOException

/**
 * Represents a file
 *
 * @param path The path to a file
 */
class File(path: String) : IFile {

    companion object {
        /**
         * Retrieves the storage path for this application
         */
        val storageDir: File
            get() {
                val context: Context by Injection.Registry.inject(Context::class)
                val dir = try {
                    context.filesDir.path
                } catch (ex: Exception) {
                    // TODO: Better exception handling
                    System.getProperty("user.home") as String
                }
                return File(dir)
            }
    }

    /**
     * A wrapper around Java's [java.io.File]
     */
    private val file = java.io.File(path)

    /**
     * Gets the path of the file
     */
    override val path = file.path

    /**
     * Get the name of the file
     */
    override val name = file.name

    /**
     * Whether or not this is a directory
     */
    override val isDirectory = file.isDirectory

    /**
     * Whether or not this file exists
     */
    override val exists: Boolean
        get() = file.exists()

    /**
     * Gets the size of the file
     */
    override val size: Size
        get() = Size.B(file.length())

    /**
     * Creates a file
     */
    override fun create(): File? {
        try {
            file.createNewFile()
            return File(file.path)
        } catch (ex: IOException) {
            return null
        }
    }

    /**
     * Creates a directory and returns an [IFile] object if successful
     */
    override fun mkDir(name: String): File? {
        val fullPath = path + "/" + name
        val newFile = File(fullPath)
        if (newFile.isDirectory) return newFile

        if (newFile.exists) return null

        val javaFile = java.io.File(fullPath)
        return if (javaFile.mkdir())
            File(javaFile.path)
        else
            null
    }

    /**
     * Appends bytes to a file and returns the size of the change
     *
     * @param bits Bytes to append
     */
    override fun append(bits: ByteArray): Int {
        if (!file.exists()) return 0
        val oldSize = size
        file.appendBytes(bits)
        return (size.size - oldSize.size).toInt()
    }

    /**
     * Reads the file.  Size of [IFile.ENTIRE_FILE] reads the whole file.
     *
     * @param size The amount of bytes to read into memory.
     * @param offset The amount of bytes to skip before reading.
     */
    override fun read(offset: Int, size: Int): ByteArray {
        val bytes = if (size == IFile.ENTIRE_FILE) (this.size.size.toInt() - offset).coerceAtLeast(0) else size
        return readFile(offset, bytes)
    }

    /**
     * Deletes a single file
     */
    override fun delete() = file.delete()

    /**
     * Deletes a file or directory and all the files inside of it
     */
    override fun deleteRecursively() = file.deleteRecursively()

    /**
     * Opens the file and reads bytes into memory
     *
     * @param offset The amount to offset from the file start
     * @param size The amount of bytes to read
     */
    private fun readFile(offset: Int, size: Int): ByteArray {
        var buffer = ByteArray(size)
        try {
            FileInputStream(file).use { fileInStream ->
                fileInStream.skip(offset.toLong())
                fileInStream.read(buffer, 0, size)
            }
        } catch (ex: IOException) {
            buffer = ByteArray(0)
        }
        return buffer
    }

}
