package com.obdator.voodoo.storage

/**
 * An interface to work with objects that represent files or directories.
 *
 * @property name The name of the file
 * @property path The path to the file
 * @property isDirectory Whether or not this is a directory
 * @property size The size of the file
 */
interface IFile {

    companion object {

        /**
         * A flag saying to read the whole file
         */
        const val ENTIRE_FILE = -1

    }

    val path: String
    val name: String
    val isDirectory: Boolean
    val exists: Boolean
    val size: Size

    /**
     * Creates a file
     */
    fun create(): File?

    /**
     * Creates the file if it does not exist yet
     */
    fun createNewFile(): Boolean {
        return if (exists) {
            false
        } else {
            create() != null
        }
    }

    /**
     * Appends bytes to a file and returns the size of the change
     *
     * @param bits Bytes to append
     */
    fun append(bits: ByteArray): Int

    /**
     * Reads the file.  Size of [IFile.ENTIRE_FILE] reads the whole file.
     *
     * @param size The amount of bytes to read into memory.
     * @param offset The amount of bytes to skip before reading.
     */
    fun read(offset: Int = 0, size: Int = IFile.ENTIRE_FILE): ByteArray

    /**
     * Deletes a single file
     */
    fun delete(): Boolean

    /**
     * Deletes a file or directory and all the files inside of it
     */
    fun deleteRecursively(): Boolean

    /**
     * Creates a directory and returns an [IFile] object if successful
     */
    fun mkDir(name: String): IFile?

}
